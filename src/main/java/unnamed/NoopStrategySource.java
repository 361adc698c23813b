/*
 * Shared stateless StrategySource whose provideDefault always returns the empty coroutine context,
 * adding no elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoopStrategySource implements StrategySource {
    public static final NoopStrategySource INSTANCE = new NoopStrategySource();

    @Override
    public final CoroutineContext provideDefault() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
