package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Malformed input. unfinishedMessage holds the message that was being parsed when it failed.
 */
public final class MessageParseException extends InvalidProtocolBufferException {
    public SerializableMessage unfinishedMessage;

    public MessageParseException(String message) {
        super(message);
    }
}
