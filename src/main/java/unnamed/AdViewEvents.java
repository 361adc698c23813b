package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

import io.invertase.googlemobileads.OnNativeEvent;
import io.invertase.googlemobileads.common.ReactNativeAdView;

/**
 * Sends an ad view's event to JS the way the banner view manager does (its sendEvent is
 * protected): one native event carrying the type and the payload's entries.
 */
public final class AdViewEvents {
    private AdViewEvents() {
    }

    public static void send(ReactNativeAdView view, String type, WritableMap payload) {
        WritableMap event = Arguments.createMap();
        event.putString("type", type);
        if (payload != null) {
            event.merge(payload);
        }
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcher((ThemedReactContext) view.getContext());
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new OnNativeEvent(UIManagerHelper.getSurfaceId(view), view.getId(), event));
        }
    }
}
