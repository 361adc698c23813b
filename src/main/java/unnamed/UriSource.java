package unnamed;

import android.net.Uri;

/** A source to load from, named by its URI (a file:// URI for a local file). */
public final class UriSource {
    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return this.uri.toString();
    }
}
