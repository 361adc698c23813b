package unnamed;

import android.graphics.RectF;

/**
 * What a lift found before it starts: the window it flies in, the picture it flies with (null when
 * there is none), and where that picture sat on the screen (null for a held poster).
 */
public final class LiftState {
    public final TransitionTarget target;
    public final CapturedBitmap factory;
    public final RectF bounds;

    public LiftState(TransitionTarget target, CapturedBitmap factory, RectF bounds) {
        this.target = target;
        this.factory = factory;
        this.bounds = bounds;
    }
}
