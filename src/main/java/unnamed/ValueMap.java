package unnamed;

import java.util.Collections;
import java.util.Map;

/** A set of named string values, such as one version of a config. Equal when the values are. */
public final class ValueMap {
    public static final ValueMap EMPTY = new ValueMap(Collections.<String, String>emptyMap());

    public final Map<String, String> values;

    public ValueMap(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueMap && values.equals(((ValueMap) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** The value named key, or null when there is none. */
    public String get(Object key) {
        return values.get(key);
    }
}
