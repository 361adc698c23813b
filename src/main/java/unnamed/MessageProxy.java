package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builds a copy of a lite message, starting from the message it is given. */
public final class MessageProxy extends GeneratedMessageLite.Builder {
    public MessageProxy(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
