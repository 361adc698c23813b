package unnamed;

import java.io.IOException;

/** A download is larger than the largest file its destination volume can hold. */
public final class FileTooLargeException extends IOException {
    public FileTooLargeException() {
        super();
    }
}
