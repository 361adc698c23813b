/*
 * Base Runnable that runs a subclass's work and passes any Exception it throws to an optional
 * TaskCompletionSource. With the no-argument constructor there is no source, so failures are
 * dropped unless handleFailure is overridden.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable2 implements Runnable {
    private final TaskCompletionSource completionSource;

    public abstract void doWork();

    public TaskRunnable2(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    public final void run() {
        // Only Exception is caught; Errors still leave run().
        try {
            doWork();
        } catch (Exception e) {
            handleFailure(e);
        }
    }

    public void handleFailure(Exception exception) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (taskCompletionSource != null) {
            // trySetException leaves a task that has already completed unchanged instead of
            // throwing.
            taskCompletionSource.trySetException(exception);
        }
    }

    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    public TaskRunnable2() {
        this.completionSource = null;
    }
}
