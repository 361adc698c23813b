package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** What one caller of a loader gets: nothing on success, the load's failure otherwise. */
public final class LoadResultContinuation implements Continuation<Object, Object> {
    public final TranslateModelLoader loader;
    public final int kind;

    public LoadResultContinuation(TranslateModelLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        Exception error = task.getException();
        if (error != null) {
            throw error;
        }
        return null;
    }
}
