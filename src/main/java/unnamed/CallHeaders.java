package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Header or trailer entries of a remote call: each key with its values in the order added. */
public final class CallHeaders {
    public final LinkedHashMap<String, List<String>> entries = new LinkedHashMap<>();

    public final void put(String key, String value) {
        List<String> values = entries.get(key);
        if (values == null) {
            values = new ArrayList<>();
            entries.put(key, values);
        }
        values.add(value);
    }

    /** The last value put under key, or null. */
    public final String get(String key) {
        List<String> values = entries.get(key);
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }

    @Override
    public String toString() {
        return "CallHeaders(" + entries + ")";
    }
}
