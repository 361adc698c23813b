package unnamed;

import java.util.concurrent.Callable;

/**
 * The step of a {@link ListenableTask}'s input that runs on the task's executor: kind 12 runs the
 * first step, kind 22 the second.
 */
public final class TaskStep implements Callable {
    public final ListenableTask task;
    public final int kind;

    public TaskStep(ListenableTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (this.kind) {
            case 12:
                return task.callback.runFirstStep();
            case 22:
                return task.callback.runSecondStep();
            default:
                throw new IllegalStateException("No step of kind " + this.kind);
        }
    }
}
