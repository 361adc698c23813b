package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A node's properties and actions by key; a key the node does not have gives null. */
public final class PropertyMap {
    private final Map<Object, Object> values;

    public PropertyMap(Map<Object, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Object get(Object key) {
        return this.values.get(key);
    }
}
