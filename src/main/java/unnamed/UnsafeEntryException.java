package unnamed;

import java.io.IOException;

/** Thrown when an archive entry would be written outside its destination directory. */
public final class UnsafeEntryException extends IOException {
    public UnsafeEntryException(String message) {
        super(message);
    }
}
