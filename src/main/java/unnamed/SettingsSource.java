package unnamed;

import com.google.android.gms.common.internal.ClientSettings;

/** Gives the client settings a configured client connects with. */
public interface SettingsSource {
    ClientSettings settings();
}
