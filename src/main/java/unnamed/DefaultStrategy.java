package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** The strategy used when none is given: the empty coroutine context. */
public final class DefaultStrategy {
    public static final Strategy strategy = ContextStrategy.of(EmptyCoroutineContext.INSTANCE);

    private DefaultStrategy() {
    }
}
