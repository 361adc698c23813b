package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Where the answer of a remote request goes: the first answer delivered completes its task. */
public final class RemoteResult {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    /** Completes the task with value; answers after the first are ignored. */
    public void deliver(Object value) {
        source.trySetResult(value);
    }

    public Task<Object> getTask() {
        return source.getTask();
    }
}
