package unnamed;

import android.net.Uri;

/** A media item of a player's playlist: its id, URI and title. */
public final class MediaItemInfo {
    public final String mediaId;
    public final Uri uri;
    public final String title;

    public MediaItemInfo(String mediaId, Uri uri, String title) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.title = title;
    }
}
