package unnamed;

import com.google.protobuf.MessageLite;

/** The metadata message a {@link ProcessConfig} carries. */
public interface MetadataProto extends MessageLite {
}
