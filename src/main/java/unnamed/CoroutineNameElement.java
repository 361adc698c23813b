package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The name of a coroutine, kept in its context for messages and debugging. */
public final class CoroutineNameElement extends AbstractCoroutineContextElement implements rx1 {
    public static final CoroutineContext.Key<CoroutineNameElement> KEY = new CoroutineContext.Key<CoroutineNameElement>() {
    };

    public final String name;

    public CoroutineNameElement(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ")";
    }
}
