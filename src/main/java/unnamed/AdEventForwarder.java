package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;

public final class AdEventForwarder implements yq {
    public final ReactNativeGoogleMobileAdsBannerAdViewManager manager;
    public final vq8 view;

    public AdEventForwarder(ReactNativeGoogleMobileAdsBannerAdViewManager reactNativeGoogleMobileAdsBannerAdViewManager, vq8 view) {
        this.manager = reactNativeGoogleMobileAdsBannerAdViewManager;
        this.view = view;
    }

    @Override
    public final void j(String str, String str2) {
        WritableMap createMap = Arguments.createMap();
        createMap.putString("name", str);
        createMap.putString("data", str2);
        this.manager.sendEvent(this.view, "onAppEvent", createMap);
    }
}
