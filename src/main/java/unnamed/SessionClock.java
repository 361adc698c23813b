package unnamed;

/**
 * The two clocks a handoff session reads: wall time in seconds, for expiry times that come from
 * the other side, and monotonic elapsed milliseconds, which a change of the wall clock cannot move.
 */
public final class SessionClock {
    public final ClockFunction wallSeconds;
    public final ClockFunction elapsedMillis;

    public SessionClock(ClockFunction wallSeconds, ClockFunction elapsedMillis) {
        this.wallSeconds = wallSeconds;
        this.elapsedMillis = elapsedMillis;
    }
}
