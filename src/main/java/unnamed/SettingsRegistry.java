/*
 * Keeps an on/off flag per setting key; setEnabled locks the registry, and a later call for the
 * same key replaces that key's earlier flag.
 */
package unnamed;

import java.util.HashMap;

/** Which settings are switched on, by key. */
public final class SettingsRegistry {
    private final HashMap<String, Boolean> enabled = new HashMap<>();

    public static SettingsRegistry create() {
        return new SettingsRegistry();
    }

    public synchronized void setEnabled(String key, boolean value) {
        this.enabled.put(key, value);
    }
}
