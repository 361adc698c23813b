package unnamed;

import kotlin.reflect.KProperty;

/** Reads properties delegated to lazily computed values. */
public final class LazyValues {
    private LazyValues() {
    }

    /** The value behind property, computed on its first read. */
    public static Object getValue(LazyValueCache cache, KProperty property) {
        return Delegates.getValue(cache, property);
    }
}
