package unnamed;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

/** Finds where events of a React context go, handed on to React Native's UIManagerHelper. */
public final class ReactEventHelper {
    private ReactEventHelper() {
    }

    /** The event dispatcher of the context's UI manager, or null when there is none. */
    public static EventDispatcher getEventDispatcher(ReactContext context) {
        return UIManagerHelper.getEventDispatcher(context);
    }

    /** The id of the surface the context belongs to. */
    public static int getSurfaceId(Context context) {
        return UIManagerHelper.getSurfaceId(context);
    }
}
