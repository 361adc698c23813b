package unnamed;

/** Builds an {@link InferenceContext}: frame id, cache status and the token counts. */
public final class ContextHolder2 {
    public final int kind;
    public int value;
    public CacheStatus status;
    public Integer inputTokenCount;
    public Integer outputTokenCount;

    public ContextHolder2(int kind, boolean unused) {
        this.kind = kind;
    }
}
