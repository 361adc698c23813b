/*
 * Protocol-message exception that carries a fixed invalid-wire-type message.
 */
package unnamed;

public final class InvalidWireTypeException2 extends InvalidProtocolMessageException
{
    public InvalidWireTypeException2() {
        super("Protocol message tag had invalid wire type.");
    }
}
