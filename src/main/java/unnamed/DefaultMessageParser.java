package unnamed;

/**
 * The parser of a lite message that the protobuf runtime builds from the message's default
 * instance ({@link IndexedMessage} hands the runtime that parser in its place). It reads no
 * messages through MessageParser's reader path: that path has no message type for it.
 */
public final class DefaultMessageParser extends MessageParser {
    public DefaultMessageParser() {
        super(0);
    }
}
