package unnamed;

import java.io.IOException;

/** The volume holding a download's destination is not mounted or cannot be reached. */
public final class StorageUnavailableException extends IOException {
    public StorageUnavailableException() {
        super();
    }
}
