package unnamed;

import java.io.IOException;

/**
 * Thrown when a protocol message being parsed is malformed; subclasses fix the message for one
 * kind of fault.
 */
public class InvalidProtocolMessageException extends IOException {
    public InvalidProtocolMessageException(String message) {
        super(message);
    }
}
