package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory values set for measurement flags by name; a flag with no value set here reads its
 * default.
 */
public final class MeasurementFlagStore {
    public static final MeasurementFlagStore instance = new MeasurementFlagStore();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MeasurementFlagStore() {
    }

    /** The loaded store that flag reads go through. */
    public MeasurementFlagStore get() {
        return this;
    }

    public void put(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    public Object valueOf(String name, Object defaultValue) {
        Object value = values.get(name);
        return value != null ? value : defaultValue;
    }
}
