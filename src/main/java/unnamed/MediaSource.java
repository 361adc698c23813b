/*
 * Turns a source string into a Uri for image loading, treating a string with no scheme, or a null
 * string, as a local drawable resource. It also stores a ratio taken as the product of two numbers
 * and a cache mode, and compares and hashes instances by all five fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.facebook.react.modules.fresco.ImageCacheControl;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;

import java.util.Objects;

public final class MediaSource {
    public final Uri uri;

    public final String url;

    public final double ratio;
    public final ImageCacheControl mode;

    public final boolean isLocal;

    public MediaSource(Context context, String str, double d, double d2, ImageCacheControl mode) {
        Uri resolvedUri;
        boolean local;
        // These calls throw NullPointerException early when context or mode is null.
        context.getClass();
        mode.getClass();
        this.url = str;
        this.mode = mode;
        try {
            resolvedUri = Uri.parse(str);
            // A bare name such as "icon" parses with no scheme, so it is looked up as a drawable
            // resource instead.
            if (resolvedUri.getScheme() == null) {
                local = true;
                resolvedUri = ResourceDrawableIdHelper.getResourceDrawableUri(context, str);
            } else {
                local = false;
            }
        } catch (NullPointerException unused) {
            local = true;
            resolvedUri = ResourceDrawableIdHelper.getResourceDrawableUri(context, this.url);
        }
        this.isLocal = local;
        this.uri = resolvedUri;
        // For example, d = 2.0 and d2 = 0.5 give 1.0, while the four-argument constructor passes
        // zeros, so its ratio is always 0.0.
        this.ratio = d2 * d;
    }

    public MediaSource(Context context, String str, ImageCacheControl mode, int i) {
        // Bit 16 of i swaps in ImageCacheControl.DEFAULT. For example, i = 16 ignores mode, while i = 0
        // keeps it. Without that bit, mode must be non-null.
        this(context, str, 0.0d, 0.0d, (i & 16) != 0 ? ImageCacheControl.DEFAULT : mode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || MediaSource.class != obj.getClass()) {
                return false;
            }
            MediaSource mediaSource = (MediaSource) obj;
            // Double.compare makes NaN ratios equal to each other but keeps 0.0 and -0.0 apart,
            // and mode is compared by reference.
            if (Double.compare(mediaSource.ratio, this.ratio) != 0 || this.isLocal != mediaSource.isLocal || !ObjectEquality.areEqual(this.uri, mediaSource.uri) || !ObjectEquality.areEqual(this.url, mediaSource.url) || this.mode != mediaSource.mode) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal sources give equal hashes.
        return Objects.hash(this.uri, this.url, Double.valueOf(this.ratio), Boolean.valueOf(this.isLocal), this.mode);
    }
}
