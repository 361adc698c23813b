package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's context: Kotlin's {@link CoroutineContext}, whose elements this copy of the
 * coroutine machinery also looks up by its own key objects.
 */
public interface Strategy extends CoroutineContext {
    /** The element stored under key, or null when the context holds none. */
    rx1 get(Object key);
}
