package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Owns the work a generation request waits on: the executor its coroutines and cancellation
 * listeners run on, and the task whose result the request is settled with.
 */
public final class SuspendOwner {
    public final Executor dispatcher;
    public final Task future;

    public SuspendOwner(Executor dispatcher, Task future) {
        this.dispatcher = dispatcher;
        this.future = future;
    }
}
