package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value made once, on first getValue, by its initializer; later calls return the same value.
 * The initializer runs under this holder's lock and is dropped once it has run.
 */
public final class EntitlementLogger {
    private Function0<?> initializer;
    private Object value;
    private boolean initialized;

    public EntitlementLogger(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }
}
