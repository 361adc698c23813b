package unnamed;

/** The wall clock a log store stamps its rows with, in milliseconds. */
public final class LogClock {
    public long now() {
        return System.currentTimeMillis();
    }
}
