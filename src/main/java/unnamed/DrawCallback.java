package unnamed;

import android.graphics.Canvas;

/** Draws into a canvas it is handed, such as a RenderNode's recording canvas. */
public interface DrawCallback {
    void invoke(Canvas canvas);
}
