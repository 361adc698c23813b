package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf runtime's builder for a {@link LiteProtoMessage}, starting from its prototype. */
public final class LiteProtoBuilder extends GeneratedMessageLite.Builder {
    public LiteProtoBuilder(GeneratedMessageLite prototype) {
        super(prototype);
    }
}
