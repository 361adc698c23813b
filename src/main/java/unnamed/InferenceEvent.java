package unnamed;

/**
 * Log event type that the encoder configuration registers {@link InferenceEventEncoder} for; the configuration uses
 * it only as a class key.
 */
public class InferenceEvent {
    /** The prompt cache's configuration, the inference's context and its token usage. */
    public final PromptCacheConfig config;
    public final InferenceContext context;
    public final UsageEvent usage;

    public InferenceEvent(InferenceEventBuilder builder) {
        this.config = builder.config;
        this.context = builder.context;
        this.usage = builder.usage;
    }
}
