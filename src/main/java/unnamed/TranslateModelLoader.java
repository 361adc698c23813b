/*
 * Holds a model store, options and an initially null task, with one static logger named
 * "TranslateModelLoader" shared by all instances.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TranslateModelLoader {
    public static final ComponentLogger logger = new ComponentLogger("TranslateModelLoader", "");
    public final ModelStore loader;
    public final ModelOptions options;
    public Task task;

    public TranslateModelLoader(ModelStore loader, ModelOptions options) {
        this.loader = loader;
        this.options = options;
    }
}
