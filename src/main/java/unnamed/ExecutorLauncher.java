/*
 * Runs a LaunchTask for a context and request off the calling thread, and does nothing when the
 * launch flag is off. Flags decide whether the task goes to the shared background executor or to a
 * fixed-size pool built for this call. The pool's size and its rejection threshold are also read
 * from flags.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorLauncher
{
    public final PrimaryDependency primary;
    public final AdLoader secondary;
    
    public ExecutorLauncher(final PrimaryDependency primary, final AdLoader secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
    
    public final void launch(final Context context, final LaunchRequest request) {
        if (!(boolean)FlagsHolder.INSTANCE.flags.read(FlagRegistry.LAUNCH_ENABLED)) {
            return;
        }
        final Executor defaultExecutor = DefaultExecutors.BACKGROUND;
        // Flags are read on every call, so a flag change affects only later launches.
        final FlagValues flags = FlagsHolder.INSTANCE.flags;
        Executor executor = defaultExecutor;
        if ((boolean)flags.read(FlagRegistry.USE_DEDICATED_POOL)) {
            // The pool has equal core and maximum size and an unbounded queue, so extra tasks wait
            // in the queue instead of adding threads.
            final BoundedRejectionHandler handler = new BoundedRejectionHandler((int)flags.read(FlagRegistry.REJECTION_THRESHOLD));
            final int poolSize = (int)flags.read(FlagRegistry.POOL_SIZE);
            final ThreadPoolExecutor pool = new ThreadPoolExecutor(poolSize, poolSize, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), handler);
            // A pool is made for each launch: its threads end after 10 s idle, so none are left waiting.
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
        }
        executor.execute(new LaunchTask(this, context, request));
    }
}
