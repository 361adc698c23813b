package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Joins two coroutine contexts; an element of second replaces one of first under the same key. */
public final class ContextCombiner {
    private ContextCombiner() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
