package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A Kotlin coroutine context seen as a {@link Strategy}: everything is handed on to the context;
 * an element looked up by its own key object is found only when it is one of this copy's (rx1).
 */
public final class ContextStrategy implements Strategy {
    public final CoroutineContext context;

    private ContextStrategy(CoroutineContext context) {
        this.context = context;
    }

    /** The context itself when it already is a Strategy, else the context wrapped. */
    public static Strategy of(CoroutineContext context) {
        return context instanceof Strategy ? (Strategy) context : new ContextStrategy(context);
    }

    @Override
    public rx1 get(Object key) {
        if (!(key instanceof CoroutineContext.Key)) {
            return null;
        }
        CoroutineContext.Element element = context.get((CoroutineContext.Key<?>) key);
        return element instanceof rx1 ? (rx1) element : null;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }
}
