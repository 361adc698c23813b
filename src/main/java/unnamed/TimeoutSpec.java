package unnamed;

/**
 * When a timed wait began and the least elapsed time its timeout may report, both in the clock
 * units of the TimeoutScheduler that runs it.
 */
public final class TimeoutSpec {
    public final long startTime;

    public final long minElapsed;

    public TimeoutSpec(long startTime, long minElapsed) {
        this.startTime = startTime;
        this.minElapsed = minElapsed;
    }
}
