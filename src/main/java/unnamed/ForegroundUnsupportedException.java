package unnamed;

import java.io.IOException;

/**
 * The download could not run as the foreground work it asked to be.
 */
public final class ForegroundUnsupportedException extends IOException {
    public ForegroundUnsupportedException(String message) {
        super(message);
    }
}
