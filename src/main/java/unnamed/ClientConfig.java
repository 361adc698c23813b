package unnamed;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * How a Play services client is set up: the client settings it connects with, and whether it
 * skips the fallback used with older Play services versions.
 */
public final class ClientConfig {
    private final ClientSettings clientSettings;
    private final boolean skipFallback;

    public ClientConfig(ClientSettings clientSettings, boolean skipFallback) {
        this.clientSettings = clientSettings;
        this.skipFallback = skipFallback;
    }

    public ClientSettings settings() {
        return this.clientSettings;
    }

    public boolean skipsFallback() {
        return this.skipFallback;
    }
}
