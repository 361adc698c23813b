package unnamed;

/** Builds a prompt-cache log request; exactly one of its events is set. */
public final class LogRequestBuilder {
    public final int kind;
    public InferenceEvent inference;
    public CacheCreateEvent creation;
    public CacheCloseEvent close;

    public LogRequestBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
