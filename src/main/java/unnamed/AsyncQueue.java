package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One worker thread on which the store's work runs in order. */
public final class AsyncQueue {
    public final Executor executor;

    public AsyncQueue(String name) {
        ExecutorService service = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
        this.executor = service;
    }
}
