package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builds a {@link LiteMessage}, starting from the message it is given. */
public final class LiteMessageBuilder extends GeneratedMessageLite.Builder {
    public LiteMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
