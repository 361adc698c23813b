package unnamed;

/**
 * A flow of the values that a FlowSource gives, held in a Scope; started tells whether
 * collection has already begun.
 */
public final class ScopedFlow {
    public final Scope scope;
    public final FlowSource source;
    public final boolean started;

    public ScopedFlow(Scope scope, FlowSource source, boolean started) {
        this.scope = scope;
        this.source = source;
        this.started = started;
    }
}
