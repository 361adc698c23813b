/*
 * Opens content URIs as file descriptors in one of two forms set by sourceType: 0 yields the
 * AssetFileDescriptor itself, any other value the ParcelFileDescriptor inside it. getDataType,
 * openTarget and closeTarget switch on the same value, so the object closeTarget receives must be
 * of the type getDataType names.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDataSource extends UriFetcherBase {
    public final int sourceType;

    public ParcelFileDataSource(ContentResolver contentResolver, Uri uri, boolean enabled, int type) {
        super(contentResolver, uri, enabled);
        this.sourceType = type;
    }

    @Override
    public final Class getDataType() {
        switch (this.sourceType) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void closeTarget(Object obj) throws IOException {
        switch (this.sourceType) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openTarget(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        int type = this.sourceType;
        boolean enabled = this.mediaStoreEnabled;
        // The resolver field is used, not the contentResolver parameter.
        ContentResolver resolver = this.contentResolver;
        switch (type) {
            case 0:
                AssetFileDescriptor descriptor;
                // MediaStoreAccess is used only when the media store option is on, the URI is a
                // media URI, the SDK is at least 30 and the extension level at least 17; otherwise
                // the resolver opens the URI read-only.
                if (!enabled || !MediaUris.isMediaUri(uri) || Build.VERSION.SDK_INT < 30 || ExtensionLevel.current() < 17) {
                    descriptor = resolver.openAssetFileDescriptor(uri, "r");
                } else {
                    descriptor = MediaStoreAccess.openAssetFile(resolver, uri);
                }
                if (descriptor != null) {
                    return descriptor;
                }
                throw new FileNotFoundException(TextBuilders.withPrefix(uri, "FileDescriptor is null for: "));
            default:
                AssetFileDescriptor assetDescriptor;
                if (!enabled || !MediaUris.isMediaUri(uri) || Build.VERSION.SDK_INT < 30 || ExtensionLevel.current() < 17) {
                    assetDescriptor = resolver.openAssetFileDescriptor(uri, "r");
                } else {
                    assetDescriptor = MediaStoreAccess.openAssetFile(resolver, uri);
                }
                // A null descriptor becomes a FileNotFoundException naming the URI; this branch
                // returns only the inner ParcelFileDescriptor, which is what closeTarget later
                // closes.
                if (assetDescriptor != null) {
                    return assetDescriptor.getParcelFileDescriptor();
                }
                throw new FileNotFoundException(TextBuilders.withPrefix(uri, "FileDescriptor is null for: "));
        }
    }
}
