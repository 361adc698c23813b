package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A single worker thread that runs the stream's work in order. Delayed tasks are scheduled on it
 * under a QueueTimer name; assertActive fails when called from any other thread.
 */
public final class WorkQueue {
    private volatile Thread worker;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkQueue");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    /** Delayed tasks still scheduled; each removes itself when it runs or is cancelled. */
    public final ArrayList<Object> delayedTasks = new ArrayList<>();

    public void assertActive() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Not on the work queue thread: " + Thread.currentThread().getName());
        }
    }

    public ScheduledFuture<?> enqueueAfterDelay(QueueTimer timer, long delayMillis, Runnable task) {
        return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
