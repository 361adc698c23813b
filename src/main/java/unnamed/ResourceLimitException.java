package unnamed;

import java.io.IOException;

/**
 * A catalogue download went past the byte limit the caller set.
 */
public final class ResourceLimitException extends IOException {
    public ResourceLimitException(String message) {
        super(message);
    }
}
