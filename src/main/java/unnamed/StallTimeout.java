package unnamed;

import java.util.concurrent.TimeoutException;

/** A player did not get on within its time: operation says what it waited for. */
public final class StallTimeout extends TimeoutException {
    public final int operation;
    public final int timeoutMs;

    public StallTimeout(int operation, int timeoutMs) {
        super("Playback stuck for " + timeoutMs + " ms (operation " + operation + ")");
        this.operation = operation;
        this.timeoutMs = timeoutMs;
    }
}
