/*
 * Callback contract for an image load, with separate hooks for a decoded bitmap, a final result,
 * progress, an error and clearing.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class ImageLoadListener {
    public abstract void onBitmap(Bitmap bitmap);

    public abstract void onCleared();

    public abstract void onError(ImageError imageError);

    public abstract void onProgress(int i);

    public abstract void onResult(ImageResult imageResult);
}
