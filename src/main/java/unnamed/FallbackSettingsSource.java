package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.ClientSettings;

/** The default client settings of the app, for Play services too old for the configured ones. */
public final class FallbackSettingsSource implements SettingsSource {
    public final Context context;

    public FallbackSettingsSource(Context context) {
        this.context = context;
    }

    @Override
    public ClientSettings settings() {
        return ClientSettings.createDefault(this.context);
    }
}
