package unnamed;

/** A signal task of the given kind that reads a render state on the shared executor. */
public final class RenderTask implements Task {
    public final SharedExecutor executor;
    public final RenderSignalState state;
    public final int kind;

    public RenderTask(SharedExecutor executor, RenderSignalState state, int kind) {
        this.executor = executor;
        this.state = state;
        this.kind = kind;
    }
}
