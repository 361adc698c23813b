package unnamed;

import java.io.IOException;

/** Fewer bytes are free on the destination volume than a download still needs plus its margin. */
public final class DiskFullException extends IOException {
    public DiskFullException() {
        super();
    }
}
