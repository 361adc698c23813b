package unnamed;

/** A signal task of the given kind that reads a provided state or config on the shared executor. */
public final class ProviderTask implements Task {
    public final int kind;
    public final SharedExecutor executor;
    public final Object source;

    public ProviderTask(int kind, SharedExecutor executor, Object source) {
        this.kind = kind;
        this.executor = executor;
        this.source = source;
    }
}
