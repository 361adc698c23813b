package unnamed;

/**
 * The producing side of a {@link Task2} (kind 1): it makes a new task and completes it exactly
 * once, with a result, an error or a cancellation. Completing a task that is already complete
 * throws IllegalStateException.
 */
public final class Clock {
    public final int kind;
    public final Task2 task;

    public Clock(int kind, byte unused) {
        this.kind = kind;
        this.task = new Task2();
    }

    public final void setResult(Object result) {
        if (!this.task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public final void setCancelled() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /** Fails the task with error, under the task's lock like every other completion. */
    public final void setError(Exception error) {
        Task2 task = this.task;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.runContinuations();
                return;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }
}
