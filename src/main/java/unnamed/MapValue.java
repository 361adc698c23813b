package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The named fields of a map value, in the order they were given. */
public final class MapValue {
    public static final MapValue EMPTY = new MapValue(Collections.emptyMap());

    private final Map<String, NumberValue> fields;

    public MapValue(Map<String, NumberValue> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    /** The field's value, or null when the map has no such field. */
    public NumberValue getField(String name) {
        return fields.get(name);
    }

    /** The field's value; throws IllegalArgumentException when the map has no such field. */
    public NumberValue getFieldOrThrow(String name) {
        NumberValue value = fields.get(name);
        if (value == null) {
            throw new IllegalArgumentException(name);
        }
        return value;
    }

    /** The names of the map's fields, in the order they were given. */
    public java.util.Set<String> fieldNames() {
        return fields.keySet();
    }
}
