package unnamed;

import java.io.IOException;

/**
 * One catalogue entry is larger than a chunk may hold.
 */
public final class CatalogueItemTooLargeException extends IOException {
    public CatalogueItemTooLargeException(String message) {
        super(message);
    }
}
