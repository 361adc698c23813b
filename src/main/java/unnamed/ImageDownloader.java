package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads images and hands each decoded bitmap to the callbacks waiting for its key; null tells
 * them the download or the decoding failed.
 */
public final class ImageDownloader {
    public static final ImageDownloader INSTANCE = new ImageDownloader();

    /** Decodes at ARGB_8888, the format the views draw without converting. */
    public static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    /** The callbacks waiting for each key, answered and removed by deliver. */
    public static final ConcurrentHashMap<String, List<ValueCallback<Bitmap>>> waiting = new ConcurrentHashMap<>();

    static {
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    private ImageDownloader() {
    }

    /** The bitmap in bytes, or null when they are not an image the platform can decode. */
    public static Bitmap decodeBitmap(byte[] bytes, BitmapFactory.Options options) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** Answers every callback waiting for key with bitmap, once. */
    public static void deliver(String key, Bitmap bitmap) {
        List<ValueCallback<Bitmap>> callbacks = waiting.remove(key);
        if (callbacks == null) {
            return;
        }
        for (ValueCallback<Bitmap> callback : callbacks) {
            callback.onReceiveValue(bitmap);
        }
    }
}
