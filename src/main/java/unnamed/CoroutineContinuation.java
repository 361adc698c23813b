package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation of this copy of the coroutine machinery that Kotlin's own suspending functions
 * can resume as well: a {@link Continuation2} and a Kotlin {@link Continuation} at once, its
 * context a {@link Strategy}.
 */
public interface CoroutineContinuation extends Continuation2, Continuation<Object> {
    @Override
    Strategy getContext();
}
