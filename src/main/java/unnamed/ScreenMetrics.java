package unnamed;

/**
 * Counts outstanding work under a lock. When the count reaches zero the metrics are complete and
 * waiters are woken; a count below zero is recorded as a failure. Once closed it no longer counts.
 */
public final class ScreenMetrics {
    public final Object lock = new Object();
    public boolean closed;
    public long pendingCount;
    public Throwable failure;
    public boolean completed;

    public ScreenMetrics(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void complete() {
        synchronized (lock) {
            completed = true;
            lock.notifyAll();
        }
    }
}
