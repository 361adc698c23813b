package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The guide's workers: one thread each for syncs, writes and queries (so queued work runs in
 * order), and the main-thread handler for view notifications.
 */
public final class ExecutorHolder {
    public static final ExecutorService syncExecutor = Executors.newSingleThreadExecutor(named("epg-sync"));
    public static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor(named("epg-write"));
    public static final ExecutorService queryExecutor = Executors.newSingleThreadExecutor(named("epg-query"));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ExecutorHolder() {
    }

    private static java.util.concurrent.ThreadFactory named(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
