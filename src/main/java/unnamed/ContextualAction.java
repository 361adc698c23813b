/*
 * Flow action that runs a three-argument handler inside ScopeBuilders.withContext when collected.
 * It can be recreated with a new strategy and options while keeping the same handler and parent.
 */
package unnamed;

public final class ContextualAction extends ActionBase {
    public final TriFunction handler;

    @Override
    public final FlowAction create(Strategy strategy, int i, Options options) {
        return new ContextualAction(this.handler, this.parent, strategy, i, options);
    }

    public ContextualAction(TriFunction function, FlowAction parent, Strategy strategy, int i, Options options) {
        super(i, options, strategy, parent);
        this.handler = function;
    }

    @Override
    public final Object collect(Collector collector, Continuation2 continuation) {
        Object coroutineScope = ScopeBuilders.withContext(new ContextualBlock(this, collector, null), continuation);
        // The suspension marker is passed up so the caller suspends too; otherwise collection has
        // finished and Unit is returned.
        if (coroutineScope == CoroutineSignal.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return UnitResult.INSTANCE;
    }
}
