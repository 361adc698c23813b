package unnamed;

import com.facebook.react.views.progressbar.ReactProgressBarViewManager;

/** Turns a progress bar style name from JS into the framework's progress bar style attribute. */
public final class StyleResolver {
    private StyleResolver() {
    }

    /** Unknown or null names throw, as the view manager's own lookup does. */
    public static int resolve(String styleName) {
        return ReactProgressBarViewManager.Companion.getStyleFromString$ReactAndroid_release(styleName);
    }
}
