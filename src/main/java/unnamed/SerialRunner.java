package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its tasks one at a time on an executor, in the order given. runningThread holds the thread
 * running a task, so no two overlap.
 */
public final class SerialRunner {
    public final AtomicReference<Thread> runningThread = new AtomicReference<>();
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        synchronized (this.queue) {
            if (this.running) {
                this.queue.add(task);
                return;
            }
            this.running = true;
        }
        this.executor.execute(new TaggedRunnable(5, this, task));
    }

    /** Called after each task: starts the next queued task, or goes idle. */
    public void onRunFinished() {
        Runnable next;
        synchronized (this.queue) {
            next = this.queue.poll();
            if (next == null) {
                this.running = false;
                return;
            }
        }
        this.executor.execute(new TaggedRunnable(5, this, next));
    }
}
