/*
 * Adapts a CollectAction to ValueCollector: invoke passes the value and continuation to mapResult
 * and returns the suspension marker unchanged so the caller suspends. Any other result is
 * discarded and unit is returned.
 */
package unnamed;

public final class CoroutineBridge
        implements ValueCollector {

    public final SuspendHandler delegate;

    public CoroutineBridge(CollectAction handler) {
        this.delegate = handler;
    }

    @Override
    public final Object invoke(Object obj, Continuation2 continuation2) {
        Object mapResult = this.delegate.mapResult(continuation2, obj);
        if (mapResult == SuspendMarker.COROUTINE_SUSPENDED) {
            return mapResult;
        }
        return UnitValue.INSTANCE;
    }
}
