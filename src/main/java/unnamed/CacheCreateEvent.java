package unnamed;

/** A prompt cache was created with this configuration. */
public final class CacheCreateEvent {
    public final PromptCacheConfig config;

    public CacheCreateEvent(CacheCreateBuilder builder) {
        this.config = builder.config;
    }
}
