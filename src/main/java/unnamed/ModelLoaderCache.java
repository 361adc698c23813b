package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Model loaders by model key, shared by every translator; guard {@link #loaders} with itself. */
public final class ModelLoaderCache {
    public final Map<String, TranslateModelLoader> loaders = new HashMap<>();
    public final ModelFileManagerFactory fileManagerFactory;
    public final ModelOptions loaderOptions;

    public ModelLoaderCache(ModelFileManagerFactory fileManagerFactory, ModelOptions loaderOptions) {
        this.fileManagerFactory = fileManagerFactory;
        this.loaderOptions = loaderOptions;
    }
}
