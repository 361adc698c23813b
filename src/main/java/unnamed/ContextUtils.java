package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;

/** What React Native's UIManagerHelper tells about a context. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The id of the surface the context belongs to. */
    public static int getSurfaceId(ReactContext context) {
        return UIManagerHelper.getSurfaceId(context);
    }
}
