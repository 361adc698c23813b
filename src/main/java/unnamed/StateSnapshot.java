package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An immutable view of state values by key, taken at one moment. */
public final class StateSnapshot {
    public final Map<Object, Object> values;

    public StateSnapshot(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
