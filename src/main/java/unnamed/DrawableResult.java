package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A finished image load that produced a drawable.
 */
public final class DrawableResult {
    public final Drawable drawable;

    public DrawableResult(Drawable drawable) {
        this.drawable = drawable;
    }
}
