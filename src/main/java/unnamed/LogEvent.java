package unnamed;

/** One row of dropped log events: the source that logged them, why they were dropped, how many. */
public final class LogEvent {
    public final String logSource;
    public final int reason;
    public final long count;

    public LogEvent(String logSource, int reason, long count) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }
}
