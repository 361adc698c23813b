package unnamed;

import android.graphics.Canvas;

/**
 * Reaching the Android canvas behind a drawing surface.
 */
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /** The Android canvas that the wrapper draws on. */
    public static Canvas toCanvas(CanvasWrapper wrapper) {
        return wrapper.nativeCanvas;
    }
}
