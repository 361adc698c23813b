package unnamed;

import android.graphics.Bitmap;

/**
 * The outcome of a finished image load: the decoded bitmap and the size it was decoded at.
 */
public final class ImageResult {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public ImageResult(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }
}
