package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.margelo.nitro.image.HybridImage;
import com.margelo.nitro.image.HybridImageLoader;
import com.margelo.nitro.image.HybridImageSpec;
import com.margelo.nitro.image.HybridImageView;
import com.margelo.nitro.image.utils.CustomImageView;

import kotlin.Unit;

/**
 * What an image loader does with the image that a view asked it for: an image that holds a bitmap
 * is shown in the view's image view on the main thread; any other result is ignored.
 */
public final class LoadedImageCallback {
    private LoadedImageCallback() {
    }

    public static Unit apply(HybridImageLoader loader, HybridImageView view, HybridImageSpec loaded) {
        if (!(loaded instanceof HybridImage)) {
            return Unit.INSTANCE;
        }
        final Bitmap bitmap = ((HybridImage) loaded).getBitmap();
        final CustomImageView imageView = view.getImageView();
        new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
        return Unit.INSTANCE;
    }
}
