package unnamed;

import java.util.LinkedHashMap;

/** Entries registered under keys, in the order they were registered. */
public class KeyRegistry extends LinkedHashMap<Object, Object> {
    public boolean contains(Object key) {
        return containsKey(key);
    }
}
