package unnamed;

import com.google.protobuf.Internal;

/** A repeated field's list in a lite message, as the runtime reads and fills it. */
public interface ProtoList extends Internal.ProtobufList {
}
