package unnamed;

import com.google.android.gms.common.internal.ClientSettings;

import java.util.Objects;

/** Builds Play services clients. */
public final class ClientBuilder {
    private ClientBuilder() {
    }

    /** A client on the given settings, which must not be null. */
    public static PlatformClient build(ClientSettings settings) {
        return new PlatformClient(Objects.requireNonNull(settings, "settings"));
    }
}
