package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Listens to the task of a call made through a {@link ServiceConnector}; kind 0 forgets the
 * call's completion source (the only kind there is) once its task is complete, so the connector no longer counts it as
 * waiting.
 */
public final class TaskCompletionHandler implements OnCompleteListener {
    public final ServiceConnector connector;
    public final TaskCompletionSource source;
    public final int kind;

    public TaskCompletionHandler(ServiceConnector connector, TaskCompletionSource source, int kind) {
        this.connector = connector;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (this.connector.lock) {
            this.connector.pendingSources.remove(this.source);
        }
    }
}
