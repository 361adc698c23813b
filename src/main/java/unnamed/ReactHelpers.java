package unnamed;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

/** What a view's event sender needs from React Native, found through {@link UIManagerHelper}. */
public final class ReactHelpers {
    private ReactHelpers() {
    }

    /** The React context the view was made in. */
    public static ReactContext contextOf(View view) {
        return UIManagerHelper.getReactContext(view);
    }

    /** The event dispatcher of the context's UI manager, or null when it has none. */
    public static EventDispatcher dispatcherOf(ReactContext reactContext) {
        return UIManagerHelper.getEventDispatcher(reactContext);
    }

    /** The id of the surface the context belongs to, which events carry. */
    public static int tagOf(ReactContext reactContext) {
        return UIManagerHelper.getSurfaceId(reactContext);
    }
}
