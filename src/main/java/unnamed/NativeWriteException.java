package unnamed;

import java.io.IOException;

/**
 * A catalogue chunk could not be written to the output directory.
 */
public final class NativeWriteException extends IOException {
    public NativeWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
