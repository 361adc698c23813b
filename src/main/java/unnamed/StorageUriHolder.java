package unnamed;

import android.net.Uri;

/**
 * Where a storage object lives: its gs:// address (bucket as authority, object path as path) and
 * the base of the HTTP endpoint that serves that bucket.
 */
public final class StorageUriHolder {
    public final Uri gsUri;
    public final Uri httpBaseUri;

    public StorageUriHolder(Uri gsUri, Uri httpBaseUri) {
        this.gsUri = gsUri;
        this.httpBaseUri = httpBaseUri;
    }
}
