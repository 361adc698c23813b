/*
 * Implements a Fresco image-pipeline postprocessor that copies each decoded bitmap into a new
 * bitmap of the same size from the pipeline's factory. It then calls the onPostprocessed hook on
 * that copy; the hook does nothing here. process chooses the config, allocates the bitmap and
 * hands back a reference, while copyInto does the copy. When both configs match it uses the native
 * Bitmaps.copyBitmap method, found once by reflection and kept in a static field; otherwise it
 * draws with a Canvas. A reflection failure is logged, and the hook is then skipped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.imagepipeline.nativecode.Bitmaps;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BitmapPostprocessor
implements com.facebook.imagepipeline.request.Postprocessor {
    public static Method copyBitmapMethod;
    public static final Bitmap.Config DEFAULT_CONFIG;

    public void onPostprocessed(Bitmap bitmap) {
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> process(Bitmap bitmap, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory allocator) {
        Bitmap.Config config = bitmap.getConfig();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (config == null) {
            // Some bitmaps report no config and get ARGB_8888 here; that never equals the source's
            // null config, so copyInto then takes the Canvas path.
            config = DEFAULT_CONFIG;
        }
        com.facebook.common.references.CloseableReference<Bitmap> reference = allocator.createBitmap(width, height, config);
        try {
            this.copyInto((Bitmap) reference.get(), bitmap);
            // The caller gets its own clone, and the finally block closes the local reference,
            // also when the copy throws.
            return reference.clone();
        }
        finally {
            reference.close();
        }
    }

    @Override
    public com.facebook.cache.common.CacheKey getPostprocessorCacheKey() {
        return null;
    }

    public final void copyInto(Bitmap bitmap, Bitmap bitmap2) {
        if (bitmap.getConfig() == bitmap2.getConfig()) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                if (copyBitmapMethod == null) {
                    // Reads Bitmaps.a so the class is initialized before the lookup.
                    Class<?> unusedInit = Class.forName(Bitmaps.class.getName());
                    Class[] parameterTypes = new Class[]{Bitmap.class, Bitmap.class};
                    copyBitmapMethod = Bitmaps.class.getDeclaredMethod("copyBitmap", parameterTypes);
                }
                // copyBitmap is static, so the receiver is null; the first argument is the
                // destination and the second the source.
                copyBitmapMethod.invoke(null, bitmap, bitmap2);
            }
            catch (ClassNotFoundException classNotFoundException) {
                // Returning here skips onPostprocessed, so the hook runs only after a completed
                // copy.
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
