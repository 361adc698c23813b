package unnamed;

import java.io.IOException;

/** A key proto's bytes are not a valid message. */
public final class InvalidProtoException extends IOException {
    public InvalidProtoException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
