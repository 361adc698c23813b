/*
 * Adapts a custom native ad load outcome to a one-argument callback. The kind fixed at
 * construction decides how the argument is read. Kind 0 treats it as the loaded ad and any other
 * kind as the load error. Both pass along the captured module, request info and promise, and both
 * return whatever the delegate returns.
 */
package unnamed;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import kotlin.jvm.functions.Function1;

public final class AdsResultHandler implements Function1 {
    /**
     * Chooses the branch in invoke: 0 routes to onLoaded, and every other value routes to
     * onFailed.
     */
    public final int kind;

    public final ReactNativeGoogleMobileAdsNativeModule module;
    public final AdRequestInfo request;
    public final Promise promise;

    public AdsResultHandler(ReactNativeGoogleMobileAdsNativeModule moduleHandle, AdRequestInfo response, Promise promise, int kind) {
        this.kind = kind;
        this.module = moduleHandle;
        this.request = response;
        this.promise = promise;
    }

    /**
     * A wrong kind for the argument makes the cast fail, for example kind 0 with a LoadAdError
     * argument.
     */
    @Override
    public final Object invoke(Object kindObj) {
        int kind = this.kind;
        Promise promise = this.promise;
        AdRequestInfo response = this.request;
        ReactNativeGoogleMobileAdsNativeModule moduleHandle = this.module;
        switch (kind) {
            case 0:
                return CustomNativeAdCallbacks.onLoaded(moduleHandle, response, promise, (NativeCustomFormatAd) kindObj);
            default:
                return CustomNativeAdCallbacks.onFailed(moduleHandle, response, promise, (LoadAdError) kindObj);
        }
    }
}
