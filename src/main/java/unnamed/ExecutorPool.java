package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The executor shared by pending audio track releases. refCount counts the releases still
 * pending; whoever brings it to 0 shuts the executor down and clears it. Both fields are guarded
 * by lock.
 */
public final class ExecutorPool {
    public static final Object lock = new Object();
    public static int refCount;
    public static ExecutorService executor;

    private ExecutorPool() {
    }
}
