package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide string preferences, opened from the application context that MainApplication hands to
 * {@link HttpClientFactory#appConfig} at start.
 */
public final class ConnectedDevicesPreferences {
    public static final ConnectedDevicesPreferences instance = new ConnectedDevicesPreferences();

    private SharedPreferences preferences;

    private ConnectedDevicesPreferences() {
    }

    /**
     * Opened on first use. Before the application has started there is no context to open it
     * from, and this throws IllegalStateException.
     */
    public synchronized SharedPreferences getPreferences() {
        if (this.preferences == null) {
            AppContextHolder holder = HttpClientFactory.appConfig;
            if (holder == null) {
                throw new IllegalStateException("application context not set");
            }
            this.preferences = holder.context.getSharedPreferences("connected_devices_preferences", Context.MODE_PRIVATE);
        }
        return this.preferences;
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
