/*
 * Holds an executor and a TaskInput; call submits a new TaskStep to that executor and returns its
 * future, and getPriority returns a fixed value. kind picks the variant: 0 submits a step built
 * with code 12 and reports priority 5, and any other kind uses code 22 and priority 21.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableTask implements ListenableWork {
    public final int kind;
    public final com.google.common.util.concurrent.ListeningExecutorService owner;
    public final TaskInput callback;

    public ListenableTask(com.google.common.util.concurrent.ListeningExecutorService owner, TaskInput callback, int i) {
        this.kind = i;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final ListenableFuture call() {
        switch (this.kind) {
            case 0:
                TaskStep step = new TaskStep(this, 12);
                return this.owner.submit(step);
            default:
                TaskStep secondStep = new TaskStep(this, 22);
                return this.owner.submit(secondStep);
        }
    }

    @Override
    public final int getPriority() {
        switch (this.kind) {
            case 0:
                return 5;
            default:
                return 21;
        }
    }
}
