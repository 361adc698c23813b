package unnamed;

import java.util.concurrent.TimeoutException;

/** A {@link MediaPlayerCompat} did not get on within its time. */
public final class StallTimeoutCompat extends TimeoutException {
    public final int operation;
    public final int timeoutMs;

    public StallTimeoutCompat(int operation, int timeoutMs) {
        super("Playback stuck for " + timeoutMs + " ms (operation " + operation + ")");
        this.operation = operation;
        this.timeoutMs = timeoutMs;
    }
}
