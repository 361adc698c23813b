package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A shared executor that runs its tasks one at a time, in the order given, on daemon background
 * threads.
 */
public final class SerialExecutorPool {
    private static final ExecutorService threads = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "serial-executor");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static final Executor serial = MoreExecutors.newSequentialExecutor(threads);

    private SerialExecutorPool() {
    }
}
