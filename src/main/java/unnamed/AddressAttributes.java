/*
 * Named values copied into insertion order and detached from later changes to the caller's map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Attributes attached to resolved addresses: named values, unchangeable once made. */
public final class AddressAttributes {
    public static final AddressAttributes EMPTY = new AddressAttributes(Collections.emptyMap());

    public final Map<String, Object> values;

    public AddressAttributes(Map<String, Object> values) {
        // A null map throws NullPointerException here.
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
