package unnamed;

/**
 * Runs a task on the current thread after giving that thread the Java priority it was built
 * with (1 is Thread.MIN_PRIORITY, 5 is NORM_PRIORITY).
 */
public final class PriorityRunnable implements Runnable {
    public final int priority;
    public final Runnable task;

    public PriorityRunnable(int priority, Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Thread.currentThread().setPriority(this.priority);
        this.task.run();
    }
}
