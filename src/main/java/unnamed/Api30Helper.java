package unnamed;

import android.view.WindowManager;

/**
 * Window calls that exist from API 30 (Android 11) on; callers check the SDK level first.
 */
public final class Api30Helper {
    private Api30Helper() {
    }

    /**
     * Lets the window lie over display cutouts on every edge, so a window placed by screen
     * coordinates is not shifted away from a cutout.
     */
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
