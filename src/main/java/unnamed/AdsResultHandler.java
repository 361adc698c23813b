/*
 * Forwards one callback result to a static handler on the Google Mobile Ads native module. It
 * passes along the module, request info and Promise captured at construction. The kind field picks
 * the handler and the type the argument must have.
 */
package unnamed;

import com.facebook.react.bridge.Promise;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import kotlin.jvm.functions.Function1;

public final class AdsResultHandler implements Function1 {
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

    @Override
    public final Object invoke(Object kindObj) {
        int kind = this.kind;
        Promise promise = this.promise;
        AdRequestInfo response = this.request;
        ReactNativeGoogleMobileAdsNativeModule moduleHandle = this.module;
        // Kind 0 casts the argument to AdsLoadResult and calls e; every other kind casts it to
        // AdsCallbackResult and calls j, so a mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
                return ReactNativeGoogleMobileAdsNativeModule.e(moduleHandle, response, promise, (AdsLoadResult) kindObj);
            default:
                return ReactNativeGoogleMobileAdsNativeModule.j(moduleHandle, response, promise, (AdsCallbackResult) kindObj);
        }
    }
}
