package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A camera runtime: its executor, the handler of its scheduler thread and where it is in its life.
 * state counts from 1: uninitialized, initializing, initializing error, initialized, shut down.
 */
public final class CameraRuntime {
    public final Object lock = new Object();
    public final Config config;
    public final HandlerThread schedulerThread;
    public final Handler handler;
    public int state = 1;
    public ListenableFuture initFuture;
    public ListenableFuture shutdownFuture;

    public CameraRuntime(String name) {
        this.config = new Config(Executors.newSingleThreadExecutor());
        this.schedulerThread = new HandlerThread(name + "Scheduler", 10);
        this.schedulerThread.start();
        this.handler = new Handler(this.schedulerThread.getLooper());
    }

    /** Cancels future if there is one and it has not completed. */
    public static void cancel(ListenableFuture future) {
        if (future != null && !future.isDone()) {
            future.cancel(true);
        }
    }

    /** The executor camera work runs on. */
    public static final class Config {
        public final Executor executor;

        public Config(Executor executor) {
            this.executor = executor;
        }

        /** Stops taking work; work already given still runs. */
        public void shutdown() {
            if (this.executor instanceof ExecutorService) {
                ((ExecutorService) this.executor).shutdown();
            }
        }
    }
}
