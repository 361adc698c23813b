package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Supplies the coroutine context that work runs in when no other is given. */
public interface StrategySource {
    CoroutineContext provideDefault();
}
