package unnamed;

import android.graphics.Bitmap;

/** Holds the last bitmap handed to it; null until one arrives. */
public final class BitmapHolder {
    public Bitmap bitmap;

    /** Replaces what holder holds with bitmap. */
    public static void setBitmap(BitmapHolder holder, Bitmap bitmap) {
        holder.bitmap = bitmap;
    }
}
