package unnamed;

import java.io.IOException;

/**
 * The downloaded catalogue is not a JSON array or object.
 */
public final class CatalogueInvalidException extends IOException {
    public CatalogueInvalidException(String message) {
        super(message);
    }
}
