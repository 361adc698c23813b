/*
 * Forwards each app event raised by an Ad Manager ad to the React Native side, where it arrives as
 * an onAppEvent event on the ad view held here.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;

public final class AdEventForwarder implements com.google.android.gms.ads.admanager.AppEventListener {
    public final ReactNativeGoogleMobileAdsBannerAdViewManager manager;
    public final io.invertase.googlemobileads.common.ReactNativeAdView view;

    public AdEventForwarder(ReactNativeGoogleMobileAdsBannerAdViewManager reactNativeGoogleMobileAdsBannerAdViewManager, io.invertase.googlemobileads.common.ReactNativeAdView view) {
        this.manager = reactNativeGoogleMobileAdsBannerAdViewManager;
        this.view = view;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        // The event name and its payload go into a fresh map under the keys name and data, and
        // AdViewEvents sends that map with the held view as target.
        WritableMap createMap = Arguments.createMap();
        createMap.putString("name", str);
        createMap.putString("data", str2);
        AdViewEvents.send(this.view, "onAppEvent", createMap);
    }
}
