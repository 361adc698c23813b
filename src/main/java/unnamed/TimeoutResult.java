package unnamed;

import java.util.List;

/**
 * How a timed wait ended: the time it took, the reason ("timeout" when the timer won) and the
 * details that came with it.
 */
public final class TimeoutResult {
    public final long elapsed;

    public final String reason;

    public final List details;

    public TimeoutResult(long elapsed, String reason, List details) {
        this.elapsed = elapsed;
        this.reason = reason;
        this.details = details;
    }
}
