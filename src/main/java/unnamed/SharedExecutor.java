/*
 * Hands each command to a cached thread pool, which reuses idle threads and starts new ones on
 * demand; every thread it makes gets the same name.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background executor the ad-signal tasks share: one pool of daemon threads. */
public final class SharedExecutor implements Executor {
    private final ExecutorService pool;

    public SharedExecutor(String threadName) {
        this.pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, threadName);
            // Daemon threads do not keep the JVM from exiting while work is still queued or
            // running.
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        this.pool.execute(command);
    }
}
