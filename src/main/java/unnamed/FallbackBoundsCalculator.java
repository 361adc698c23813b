package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;

/**
 * Bounds from the default display, for when the window configuration cannot be read: the display's
 * usable area, stretched over a bottom navigation bar when the activity fills the screen.
 */
public final class FallbackBoundsCalculator implements WindowBoundsCalculator {
    public static final FallbackBoundsCalculator INSTANCE = new FallbackBoundsCalculator();

    private FallbackBoundsCalculator() {
    }

    @Override
    public Rect computeBounds(Activity activity) {
        Rect bounds = new Rect();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRectSize(bounds);
        if (!activity.isInMultiWindowMode()) {
            Point realSize = new Point();
            display.getRealSize(realSize);
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
            if (bounds.bottom + navigationBarHeight == realSize.y) {
                bounds.bottom += navigationBarHeight;
            } else if (bounds.right + navigationBarHeight == realSize.x) {
                bounds.right += navigationBarHeight;
            } else if (bounds.left == navigationBarHeight) {
                bounds.left = 0;
            }
        }
        return bounds;
    }
}
