package unnamed;

import java.util.concurrent.Executor;

/**
 * Work bound to the executor it must run on; an {@link IndexedRunnable} of kind 0 hands it over to
 * that executor.
 */
public abstract class ScheduledWork {
    public final Executor executor;

    public ScheduledWork(Executor executor) {
        this.executor = executor;
    }

    /** Does the work on the calling thread. */
    public abstract void perform();
}
