package unnamed;

/** A prompt cache with this configuration was closed. */
public final class CacheCloseEvent {
    public final PromptCacheConfig config;

    public CacheCloseEvent(CacheCloseBuilder builder) {
        this.config = builder.config;
    }
}
