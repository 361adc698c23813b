package unnamed;

import com.google.protobuf.MessageLite;

/** The payload message a {@link ProcessConfig} carries. */
public interface PayloadProto extends MessageLite {
}
