package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Ends a loader's load: a failed load is forgotten so the next call loads again. */
public final class LoaderContinuation implements Continuation<Object, Object> {
    public final TranslateModelLoader loader;
    public final int kind;

    public LoaderContinuation(TranslateModelLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        Exception error = task.getException();
        if (error != null) {
            loader.task = null;
            throw error;
        }
        return task.getResult();
    }
}
