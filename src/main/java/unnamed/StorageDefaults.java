package unnamed;

import android.net.Uri;

/** Where the storage service is reached when no emulator host is set. */
public final class StorageDefaults {
    public static final Uri baseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");

    private StorageDefaults() {
    }
}
