package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

/**
 * After the start delay: looks for the loader's model on disk; the task answers with the model
 * folder when it holds a model, else with null.
 */
public final class ModelUpdateContinuation implements Continuation<Object, Task<Object>> {
    public final TranslateModelLoader loader;
    public final ModelDownloadOptions options;

    public ModelUpdateContinuation(TranslateModelLoader loader, ModelDownloadOptions options) {
        this.loader = loader;
        this.options = options;
    }

    @Override
    public Task<Object> then(Task<Object> delay) {
        TranslateModelLoader.logger.d("TranslateModelLoader", "Checking for model updates.");
        File folder = loader.loader.getModelDirUnsafe(false);
        String[] files = folder.list();
        return Tasks.forResult(files != null && files.length > 0 ? folder : null);
    }
}
