package unnamed;

import android.net.Uri;

import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import kotlin.jvm.functions.Function0;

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
    /** The source, fetched through upstream. */
    public Uri uri;
    public OkHttpDataSource.Factory upstream;
    /** Runs when the task is released, to stop the downloads in flight. */
    public Function0<?> onCancel;
    /** The cache budget; the task runs at most half of it ahead of the reader. */
    public long maxBytes;
    /** Wakes waiters whenever the cache gains a span. */
    public WakeupListener listener;
    /** The download thread; started by the player view once the listener is registered. */
    public Thread thread;
    /** Set with cancelled: the download thread ends. */
    public volatile boolean stopRequested;
    /** The reader downloading now, null between ranges. */
    public PrefetchReader activeReader;

    public PositionHolder(SimpleCache cache, String key, Uri uri, OkHttpDataSource.Factory upstream, Function0<?> onCancel, long maxBytes) {
        this.cache = cache;
        this.key = key;
        this.uri = uri;
        this.upstream = upstream;
        this.onCancel = onCancel;
        this.maxBytes = maxBytes;
        this.listener = new WakeupListener(this);
        this.thread = new Thread(this::runDownloads, "VideoPlayer.prefetch");
        this.thread.setDaemon(true);
    }

    /**
     * Downloads the source into the cache from the last requested position on, one range at a
     * time. A request elsewhere aborts the range in flight; the task waits while it is more than
     * half the budget ahead of the reader, or once the end of the source is reached.
     */
    public void runDownloads() {
        long position = 0L;
        long aheadLimit = Math.max(maxBytes / 2L, 1L);
        while (true) {
            PrefetchReader reader;
            synchronized (lock) {
                while (!stopRequested && !cancelled && requestedPosition < 0L
                        && ((total > 0L && position >= total) || position - consumerPosition > aheadLimit)) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (stopRequested || cancelled) {
                    return;
                }
                if (requestedPosition >= 0L) {
                    position = requestedPosition;
                    requestedPosition = -1L;
                }
                reader = new PrefetchReader(this, position, aheadLimit);
                activeReader = reader;
            }
            long reached = reader.read();
            synchronized (lock) {
                if (activeReader == reader) {
                    activeReader = null;
                }
                current = Math.max(current, reached);
                lock.notifyAll();
                if (reader.failed && requestedPosition < 0L) {
                    // A failed range is retried only when a reader asks again.
                    try {
                        lock.wait(1000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            position = reached;
        }
    }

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
