package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Capture options by key; a key that is not set reads as the caller's fallback. */
public final class OptionBundle {
    private final Map<String, Object> options = new HashMap<>();

    public final synchronized void insert(String key, Object value) {
        options.put(key, value);
    }

    public final synchronized Object retrieve(String key, Object fallback) {
        return options.containsKey(key) ? options.get(key) : fallback;
    }
}
