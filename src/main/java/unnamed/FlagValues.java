package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Current values of the ads flags; a flag without an override reads as its default. */
public final class FlagValues {
    public final ConcurrentHashMap<FlagKey, Object> overrides = new ConcurrentHashMap<>();

    public Object get(FlagKey key) {
        Object value = this.overrides.get(key);
        return value != null ? value : key.defaultValue;
    }

    /** Same as get: the flag's override, or its default. */
    public Object read(FlagKey key) {
        return get(key);
    }

    /** Same as get: the flag's override, or its default. */
    public Object getValue(FlagKey key) {
        return get(key);
    }
}
