package unnamed;

/** Builds an {@link InferenceEvent}: the cache configuration, the inference context and the usage. */
public final class InferenceEventBuilder {
    public final int kind;
    public PromptCacheConfig config;
    public InferenceContext context;
    public UsageEvent usage;

    public InferenceEventBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
