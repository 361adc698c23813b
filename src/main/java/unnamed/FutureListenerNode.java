package unnamed;

import java.util.concurrent.Executor;

/**
 * A listener added to a future, a node of the future's listener stack: the task and the executor
 * it runs on. TOMBSTONE marks a stack that was released because the future completed.
 */
public final class FutureListenerNode {
    public static final FutureListenerNode TOMBSTONE = new FutureListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public FutureListenerNode next;

    public FutureListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
