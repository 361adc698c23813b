package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to the protobuf message builder beyond being a distinct type.
 */
public final class WrappedSubscriber extends GeneratedMessageLite.Builder {
    public WrappedSubscriber(GeneratedMessageLite message) {
        super(message);
    }
}
