/*
 * IOException that carries a mutable recoverable flag, which stays false until a caller sets it.
 */
package unnamed;

import java.io.IOException;

public class RetryableIOException extends IOException {
    public boolean recoverable;

    public RetryableIOException(String message) {
        super(message);
    }

    public RetryableIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
