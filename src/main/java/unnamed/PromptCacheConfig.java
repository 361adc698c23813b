package unnamed;

/** The configuration a prompt cache's log events carry, built from a ref holding its generation mode. */
public final class PromptCacheConfig {
    public final Object generationMode;

    public PromptCacheConfig(MutableRef builder) {
        this.generationMode = builder.value;
    }
}
