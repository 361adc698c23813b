package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Something that runs its work in a coroutine context.
 */
public interface ContextAware {
    CoroutineContext getContext();
}
