package unnamed;

import android.graphics.Canvas;

/**
 * A drawing surface backed by an Android canvas, which views draw on.
 */
public final class CanvasWrapper {
    public final Canvas nativeCanvas;

    public CanvasWrapper(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }
}
