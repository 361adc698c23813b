package unnamed;

import com.google.android.gms.common.internal.ClientSettings;

/** A Play services client as built from its configuration's settings. */
public final class PlatformClient {
    public final ClientSettings settings;

    public PlatformClient(ClientSettings settings) {
        this.settings = settings;
    }
}
