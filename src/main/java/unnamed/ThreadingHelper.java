package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * One of the crash reporter's workers, running its tasks on the given executor.
 */
public final class ThreadingHelper {
    public final ExecutorService executor;

    public ThreadingHelper(ExecutorService executor) {
        this.executor = executor;
    }
}
