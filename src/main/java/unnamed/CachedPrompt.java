package unnamed;

/** A prompt's cache entry: the cache's result (null on the legacy flow) and the key it is under. */
public final class CachedPrompt {
    public final CacheResult result;
    public final PromptKey key;

    public CachedPrompt(CacheResult result, PromptKey key) {
        this.result = result;
        this.key = key;
    }
}
