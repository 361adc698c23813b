/*
 * Renders any Drawable into a BitmapDrawable that is 24dp tall on the current display, with the
 * width scaled to keep the drawable's aspect ratio.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.graphics.drawable.DrawableKt;

public abstract class DrawableUtil
{
    public static final BitmapDrawable toBitmapDrawable(final ResourceProvider provider, final Drawable drawable) {
        // 24dp tall; the width follows the drawable's aspect ratio when it is known
        final int n = (int)TypedValue.applyDimension(1, 24.0f, provider.getResources().getDisplayMetrics());
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        int n2 = n;
        if (intrinsicWidth > 0) {
            n2 = n;
            if (intrinsicHeight > 0) {
                // For example, at density 2.0 n is 48, so a 100x50 drawable becomes 48 * 2.0 = 96
                // px wide; a drawable with no intrinsic size stays 48x48.
                n2 = (int)(n * (intrinsicWidth / (float)intrinsicHeight));
            }
        }
        final Bitmap b = DrawableKt.toBitmap(drawable, n2, n, null);
        // The bitmap is tagged with the display density so that BitmapDrawable does not rescale it
        // when it is drawn.
        b.setDensity(provider.getResources().getDisplayMetrics().densityDpi);
        final Resources resources = provider.getResources();
        return new BitmapDrawable(resources, b);
    }
}
