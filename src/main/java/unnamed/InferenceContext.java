package unnamed;

/** The context of one inference that used a prompt cache, copied from its builder. */
public final class InferenceContext {
    public final int frameId;
    public final CacheStatus status;
    public final Integer inputTokenCount;
    public final Integer outputTokenCount;

    public InferenceContext(ContextHolder2 builder) {
        this.frameId = builder.value;
        this.status = builder.status;
        this.inputTokenCount = builder.inputTokenCount;
        this.outputTokenCount = builder.outputTokenCount;
    }
}
