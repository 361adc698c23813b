package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * Reads from a preferences snapshot with a fallback for keys that hold nothing.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    /** The value stored under key, or defaultValue when the key is absent. */
    public static Object getOrDefault(Preferences preferences, Preferences.Key key, Object defaultValue) {
        Object value = preferences.get(key);
        return value != null ? value : defaultValue;
    }
}
