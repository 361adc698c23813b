package unnamed;

import java.io.IOException;

/** Thrown by a guide sync that was cancelled while it ran. */
public final class SyncCancelledException extends IOException {
    public SyncCancelledException() {
        super("cancelled");
    }
}
