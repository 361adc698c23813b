package unnamed;

import com.google.protobuf.MessageLite;

/** A message held as the value of a group field. */
public interface ProtoContainer extends MessageLite {
}
