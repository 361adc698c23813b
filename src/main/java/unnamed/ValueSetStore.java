package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps string values in preferences, grouped into sets under named keys, each value in at most
 * one set. SIZE_KEY counts the stored values and NEWEST_KEY holds the last one added.
 */
public final class ValueSetStore {
    public static final Preferences.Key SIZE_KEY = new Preferences.Key("size");
    public static final Preferences.Key NEWEST_KEY = new Preferences.Key("newest");

    /** The key of the set that holds value, or null when no set holds it. */
    public static Preferences.Key findKey(Preferences preferences, String value) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Takes value out of the set that holds it. The set is copied, so the stored one is replaced
     * rather than changed in place; the count is left to the caller.
     */
    public static void removeValue(MutablePreferences preferences, String value) {
        Preferences.Key key = findKey(preferences, value);
        if (key == null) {
            return;
        }
        Set remaining = new HashSet((Set) preferences.get(key));
        remaining.remove(value);
        preferences.set(key, remaining);
    }
}
