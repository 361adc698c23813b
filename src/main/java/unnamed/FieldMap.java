package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named stored values, in the order they were put. */
public final class FieldMap extends LinkedHashMap<String, NumberValue> {
    public FieldMap() {
    }

    public FieldMap(Map<String, NumberValue> fields) {
        super(fields);
    }
}
