package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CancellationException;

/**
 * Hands the outcome of one task on to a completion source; kind tells which forwarding it does.
 * Kind 3 comes from TaskRunner3's callTask: the source ends as the task ended.
 */
public final class ResultForwarder implements Continuation {
    public final TaskCompletionSource completionSource;

    public final int kind;

    public ResultForwarder(TaskCompletionSource completionSource, int kind) {
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 3:
                // A success passes its result on; a failure passes its exception. A task cancelled
                // without an exception passes a CancellationException.
                if (task.isSuccessful()) {
                    this.completionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    this.completionSource.setException(task.getException());
                } else if (task.isCanceled()) {
                    this.completionSource.setException(new CancellationException("Task was cancelled"));
                }
                return null;
            default:
                throw new IllegalStateException("No forwarding for kind " + this.kind);
        }
    }
}
