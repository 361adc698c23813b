package unnamed;

import androidx.media3.datasource.cache.SimpleCache;

/**
 * The disk prefetch task of a player view. Threads that wait for data to reach the cache wait on
 * lock; sequence counts the cache changes seen so far, so a waiter can tell whether anything
 * happened while it was not looking.
 */
public final class PositionHolder {
    public final Object lock = new Object();
    public long sequence;
    /** The cache the task fills, and the key (source URI) it fills it under. */
    public SimpleCache cache;
    public String key;
    /** Set once the task is released; waiters stop waiting. */
    public boolean cancelled;
    /** Where a reader asked the task to fetch from next; -1 until one asks. */
    public long requestedPosition = -1L;
    /** The furthest byte position a reader of the cache has reached. */
    public long consumerPosition;
    /** Bytes the task has fetched so far, and the source's total length (0 while unknown). */
    public volatile long current;
    public volatile long total;

    /** Asks the task to fetch from position on, and wakes its thread. */
    public void requestDownload(long position) {
        synchronized (lock) {
            requestedPosition = position;
            lock.notifyAll();
        }
    }

    /**
     * Waits until the cache holds the byte at position. A released task, or an interrupt, ends the
     * wait with PositionNotCachedException.
     */
    public void awaitPosition(long position) throws PositionNotCachedException {
        synchronized (lock) {
            while (!cancelled && !cache.isCached(key, position, 1)) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new PositionNotCachedException(position);
                }
            }
            if (cancelled) {
                throw new PositionNotCachedException(position);
            }
        }
    }
}
