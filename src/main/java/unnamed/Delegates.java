package unnamed;

import kotlin.reflect.KProperty;

/** Property delegation to lazily computed values. */
public final class Delegates {
    private Delegates() {
    }

    /** The value behind a property delegated to cache; computed on the first read. */
    public static Object getValue(LazyValueCache cache, KProperty property) {
        cache.getClass();
        property.getClass();
        return cache.value.invoke();
    }
}
