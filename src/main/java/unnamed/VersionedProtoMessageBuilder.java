package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builds a {@link VersionedProtoMessage}, starting from the given default instance. */
public final class VersionedProtoMessageBuilder extends GeneratedMessageLite.Builder {
    public VersionedProtoMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
