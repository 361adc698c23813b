package unnamed;

import java.util.concurrent.Executor;

/**
 * A listener added to a {@link FutureBase}, a node of its listener stack: the task and the
 * executor it runs on. NONE marks a stack that was released because the future completed.
 */
public final class ListenerNode {
    public static final ListenerNode NONE = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
