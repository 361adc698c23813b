package unnamed;

/**
 * Gates the self-update's checks and installs: one at a time, and a start that is not forced
 * only once MIN_GAP_MILLIS have passed since the previous start. Times are
 * SystemClock.elapsedRealtime() values.
 */
public final class DownloadThrottle {
    /** Shortest time between two starts, unless the later one is forced. */
    public static final long MIN_GAP_MILLIS = 10000L;

    /** True while no check or install holds the throttle. */
    public volatile boolean ready = true;

    private boolean started;
    private long lastStart;

    /**
     * Takes the throttle for a new check or install. It is refused while another one holds it,
     * and, unless force is set, within MIN_GAP_MILLIS of the previous start.
     */
    public synchronized boolean tryAcquire(long now, boolean force) {
        if (!ready) {
            return false;
        }
        if (!force && remainingMillis(now) > 0) {
            return false;
        }
        ready = false;
        started = true;
        lastStart = now;
        return true;
    }

    /** How long a start that is not forced must still wait; 0 when it may start now. */
    public synchronized long remainingMillis(long now) {
        if (!started) {
            return 0L;
        }
        return Math.max(0L, lastStart + MIN_GAP_MILLIS - now);
    }

    /**
     * Frees the throttle once a check has ended. The time of its start is kept, so the next start
     * that is not forced still waits out MIN_GAP_MILLIS.
     */
    public synchronized void release() {
        ready = true;
    }

    /**
     * Frees the throttle after an install session ended, whatever its outcome, and forgets the
     * last start so that a retry may begin at once.
     */
    public synchronized void reset() {
        ready = true;
        started = false;
        lastStart = 0L;
    }
}
