package unnamed;

import java.io.IOException;

/** A download's destination document no longer exists while its location can still be reached. */
public final class DestinationMissingException extends IOException {
    public DestinationMissingException() {
        super();
    }
}
