package unnamed;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drops tasks that a pool rejects (after its shutdown): the first logLimit rejections are logged,
 * later ones are dropped silently.
 */
public final class BoundedRejectionHandler implements RejectedExecutionHandler {
    public final int logLimit;
    public final AtomicInteger rejected = new AtomicInteger();

    public BoundedRejectionHandler(int logLimit) {
        this.logLimit = logLimit;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        if (this.rejected.incrementAndGet() <= this.logLimit) {
            Log.w("BoundedRejectionHandler", "Dropped task " + task + ", pool shut down: " + executor.isShutdown());
        }
    }
}
