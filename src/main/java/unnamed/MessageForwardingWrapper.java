/*
 * Passes a MessageBaseLite unchanged to the protobuf-lite builder superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageForwardingWrapper extends GeneratedMessageLite.Builder {
    public MessageForwardingWrapper(MessageBaseLite message) {
        super(message);
    }
}
