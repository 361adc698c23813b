package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builds a {@link StatusMessage}, starting from the given default instance. */
public final class StatusMessageBuilder extends GeneratedMessageLite.Builder {
    public StatusMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
