/*
 * Copies a source bitmap into a newly allocated bitmap of the same width, height and config, then
 * runs the empty onPostprocessed hook on the copy. process handles allocation and the reference
 * handles, while copyInto picks how to copy. When both configs match it makes a reflective call
 * into the native Bitmaps.copyBitmap; when they differ it draws through a Canvas. The reflected
 * Method is looked up once and kept in a static field for later calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.imagepipeline.nativecode.Bitmaps;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BitmapPostprocessor
implements ImagePostprocessor {
    /**
     * Null until the first same-config copy looks it up, and reused after that.
     */
    public static Method copyBitmapMethod;
    public static final Bitmap.Config DEFAULT_CONFIG;

    public void onPostprocessed(Bitmap bitmap) {
    }

    @Override
    public BitmapReference process(Bitmap bitmap, BitmapAllocator allocator) {
        Bitmap.Config config = bitmap.getConfig();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A bitmap can report a null config, so the copy falls back to ARGB_8888 and allocation
        // still gets a valid format.
        if (config == null) {
            config = DEFAULT_CONFIG;
        }
        AllocatorSettings settings = (AllocatorSettings) allocator.settings;
        BitmapReference reference = BitmapReference.of(allocator.createBitmap(width, height, config), (BitmapReleaser) allocator.releaser, (LeakReporter) settings.leakReporter);
        try {
            this.copyInto((Bitmap) reference.get(), bitmap);
            // The caller receives its own clone, and finally closes the local reference even when
            // the copy throws, so the local handle is never left open.
            return reference.clone();
        }
        finally {
            reference.close();
        }
    }

    @Override
    public ImageCacheKey getCacheKey() {
        return null;
    }

    /**
     * The destination comes first and the source second. A reflection failure is logged and
     * returns early, so onPostprocessed is skipped for that copy. The Canvas route draws the
     * source at the origin and converts its pixels to the destination's format.
     */
    public final void copyInto(Bitmap bitmap, Bitmap bitmap2) {
        if (bitmap.getConfig() == bitmap2.getConfig()) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                if (copyBitmapMethod == null) {
                    // Reads Bitmaps.a so the class is initialized before the lookup.
                    int unusedInit = Bitmaps.a;
                    Class[] parameterTypes = new Class[]{Bitmap.class, Bitmap.class};
                    copyBitmapMethod = Bitmaps.class.getDeclaredMethod("copyBitmap", parameterTypes);
                }
                copyBitmapMethod.invoke(null, bitmap, bitmap2);
            }
            catch (ClassNotFoundException classNotFoundException) {
                IntrinsicsLogger.warn("Wrong Native code setup, reflection failed.", classNotFoundException);
                return;
            }
            catch (IllegalAccessException illegalAccessException) {
                IntrinsicsLogger.warn("Wrong Native code setup, reflection failed.", illegalAccessException);
                return;
            }
            catch (NoSuchMethodException noSuchMethodException) {
                IntrinsicsLogger.warn("Wrong Native code setup, reflection failed.", noSuchMethodException);
                return;
            }
            catch (InvocationTargetException invocationTargetException) {
                IntrinsicsLogger.warn("Wrong Native code setup, reflection failed.", invocationTargetException);
                return;
            }
        } else {
            new Canvas(bitmap).drawBitmap(bitmap2, 0.0f, 0.0f, null);
        }
        this.onPostprocessed(bitmap);
    }

    @Override
    public final String getName() {
        return "Unknown postprocessor";
    }

    static {
        copyBitmapMethod = null;
        DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    }
}
