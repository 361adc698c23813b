package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: one thread that all engine work runs on. */
public final class WorkerScheduler {
    private volatile Thread worker;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        this.worker = thread;
        return thread;
    });

    /** Throws IllegalStateException unless called on the worker thread. */
    public void assertOnWorker() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
