package unnamed;

import javax.inject.Provider;

/** A translator: its language pair and where it gets the model loader cache from. */
public final class TranslateTask {
    public final LanguagePair options;
    public final Provider<ModelLoaderCache> loaderCacheProvider;

    public TranslateTask(LanguagePair options, Provider<ModelLoaderCache> loaderCacheProvider) {
        this.options = options;
        this.loaderCacheProvider = loaderCacheProvider;
    }
}
