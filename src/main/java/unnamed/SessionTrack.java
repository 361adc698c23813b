package unnamed;

import android.net.Uri;

/** One track that a streaming session plays, addressed by its control uri. */
public final class SessionTrack {
    public final Uri uri;

    public SessionTrack(Uri uri) {
        this.uri = uri;
    }
}
