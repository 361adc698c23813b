package unnamed;

import java.io.IOException;

/** Creating, opening or writing a download's destination failed; the cause says why (ENOSPC, EFBIG...). */
public final class FileWriteException extends IOException {
    public FileWriteException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
