package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/** Tells MediaStore's content uris from other uris. */
public final class MediaUris {
    private MediaUris() {
    }

    /** Whether the uri is a content uri of the media store's authority. */
    public static boolean isMediaUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
