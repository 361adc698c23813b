package unnamed;

/**
 * The wall clock: now() is the current time in milliseconds since the epoch.
 */
public final class DefaultClock extends TimeSource {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
