/*
 * Receives an image load's result, error, cancellation, placeholder or progress.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onBitmap(Bitmap bitmap);

    void onCancel();

    void onError(LoadFailure failure);

    void onPlaceholder(Placeholder placeholder);

    void onProgress(int i);
}
