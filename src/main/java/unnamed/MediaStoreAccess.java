package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import java.io.FileNotFoundException;

/** Opens media through MediaStore's own file calls, for platforms that have them. */
public final class MediaStoreAccess {
    private MediaStoreAccess() {
    }

    /** Opens the media uri for reading as an asset file descriptor. */
    public static AssetFileDescriptor openAssetFile(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        return MediaStoreUtil.openAssetFileDescriptor(uri, resolver);
    }
}
