package unnamed;

/**
 * A session that resets scheduled for it may restart. Each restart begins a new generation at the
 * given time, so a reset scheduled for an earlier generation finds another number and does nothing.
 * pending holds the reset scheduled for the current generation; callers hold lock while they read
 * or change any of it.
 */
public final class ResettableSession {
    public final Object lock = new Object();
    public boolean running;
    public long generation;
    public Object pending;
    public long startedAt;

    /** Starts the session over at timestamp, as a new generation. */
    public final void restart(long timestamp) {
        this.startedAt = timestamp;
        this.generation++;
    }
}
