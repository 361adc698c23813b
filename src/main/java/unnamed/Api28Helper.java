package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * TextView calls that exist from API 28 (Android 9) on; callers check the SDK level first.
 */
public final class Api28Helper {
    private Api28Helper() {
    }

    /** Announces the view as a heading to accessibility services. */
    public static void markAsHeading(TextView view) {
        view.setAccessibilityHeading(true);
    }

    /**
     * Rebuilds the view's typeface at weight 700 (bold) from its current one, so fonts with
     * weights get their real bold face rather than a synthetic one.
     */
    public static void applyTypefaceFix(TextView view) {
        Typeface current = view.getTypeface();
        view.setTypeface(Typeface.create(current, 700, current != null && current.isItalic()));
    }
}
