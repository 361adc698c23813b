/*
 * Adapts a FlowCollectorHost into a one-argument Kotlin function. Each call passes the value on to
 * the host's collector, and both delegate getters return that same host.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateFlowCollector extends FunctionAdapterBase implements Function1
{
    public final FlowCollectorHost owner;
    
    public StateFlowCollector(final FlowCollectorHost owner) {
        this.owner = owner;
    }
    
    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return this.owner;
    }
    
    /**
     * The collector is read from collectorHolder on every call, so the cast fails if the holder
     * does not contain a FlowValueCollector.
     */
    @Override
    public final Object invoke(final Object o) {
        ((FlowValueCollector)this.owner.collectorHolder.getValue()).call(o);
        return kotlin.Unit.INSTANCE;
    }
    
    @Override
    public final CallableDelegate getCallable() {
        return this.owner;
    }
}
