/*
 * Passes a MessageBaseLite to ForwardingWrapper's constructor and adds no behavior of its own.
 */
package unnamed;

public final class MessageForwardingWrapper extends ForwardingWrapper {
    public MessageForwardingWrapper(MessageBaseLite message) {
        super(message);
    }
}
