package unnamed;

/** A programme row read from the guide database: start and stop in epoch seconds, and title. */
public final class TimeSpan {
    public final long start;
    public final long stop;
    public final String title;

    public TimeSpan(long start, long stop, String title) {
        this.start = start;
        this.stop = stop;
        this.title = title;
    }
}
