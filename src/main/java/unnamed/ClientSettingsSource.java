/*
 * Supplies the client settings a SettingsSource caller asks for, reading them from the
 * PlatformClient it was given.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.ClientSettings;

/** The settings the client was built with, as its configuration gave them. */
public final class ClientSettingsSource implements SettingsSource {
    public final Context context;
    public final ClientConfig configuration;
    public final PlatformClient client;

    public ClientSettingsSource(Context context, ClientConfig configuration, PlatformClient client) {
        this.context = context;
        this.configuration = configuration;
        this.client = client;
    }

    @Override
    public ClientSettings settings() {
        // The answer comes from the client's own field, not from configuration.settings(), so it
        // follows whatever the client holds.
        return this.client.settings;
    }
}
