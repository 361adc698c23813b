package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded images by key, the least recently used dropped once they fill an eighth of the heap. */
public final class BitmapCache {
    public static final LruCache<String, Bitmap> entries = new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getAllocationByteCount();
        }
    };

    private BitmapCache() {
    }
}
