package unnamed;

import java.util.concurrent.ExecutorService;

/** An ads component that runs its work on an executor and orders it through a work queue. */
public final class ExecutorComponent {
    public final ExecutorService executor;
    public final WorkQueue queue;

    public ExecutorComponent(ExecutorService executor, WorkQueue queue) {
        this.executor = executor;
        this.queue = queue;
    }
}
