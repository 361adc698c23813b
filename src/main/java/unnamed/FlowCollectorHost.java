package unnamed;

import kotlin.Lazy;

/**
 * Owns the collector that a {@link StateFlowCollector} hands each value to. The collector is made
 * on first use through collectorHolder, then the same one takes every later value.
 */
public final class FlowCollectorHost implements FunctionDelegate, CallableDelegate {
    public final Lazy<FlowValueCollector> collectorHolder;

    public FlowCollectorHost(Lazy<FlowValueCollector> collectorHolder) {
        this.collectorHolder = collectorHolder;
    }
}
