/*
 * Groups the inputs for loading an ML Kit remote model: a shared GmsLogger tagged
 * TranslateModelLoader, a RemoteModelFileManager, the model options, and a public task field that
 * starts out null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TranslateModelLoader {
    public static final com.google.android.gms.common.internal.GmsLogger logger = new com.google.android.gms.common.internal.GmsLogger("TranslateModelLoader", "");
    public final com.google.mlkit.common.sdkinternal.model.RemoteModelFileManager loader;
    public final ModelOptions options;
    public Task task;

    public TranslateModelLoader(com.google.mlkit.common.sdkinternal.model.RemoteModelFileManager loader, ModelOptions options) {
        this.loader = loader;
        this.options = options;
    }
}
