package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The reference to {@link FlowCollector#emit}: invoked with a collector, a value and a
 * continuation, it emits the value to the collector and answers what emit answers (the unit, or
 * the suspension marker when emit suspends).
 */
public final class ThreeArgLambda implements ThreeArgFunction, kotlin.coroutines.jvm.internal.SuspendFunction {
    public static final ThreeArgLambda INSTANCE = new ThreeArgLambda();

    private ThreeArgLambda() {
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
