package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Tasks added here run in order on the thread that drains the queue; DeferredRunnable hops onto
 * the executor before draining.
 */
public final class TaskQueue {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void add(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void runTasks() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
