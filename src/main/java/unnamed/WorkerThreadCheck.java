package unnamed;

/**
 * Tells which of the crash reporter's worker pools the calling thread belongs to, by the names
 * the pools give their threads.
 */
public final class WorkerThreadCheck {
    public boolean isBackgroundThread() {
        return Thread.currentThread().getName().contains("Firebase Background Thread #");
    }

    public boolean isBlockingThread() {
        return Thread.currentThread().getName().contains("Firebase Blocking Thread #");
    }
}
