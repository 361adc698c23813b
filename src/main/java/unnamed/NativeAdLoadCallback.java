package unnamed;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.ads.nativead.NativeAd;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * What the ads module does when a native ad it asked for has loaded: the module's own callback
 * (private to the module, so reached reflectively) settles the load, keeps the ad under its
 * response id and resolves the promise, or destroys the ad and rejects when the load was already
 * settled.
 */
public final class NativeAdLoadCallback {
    private NativeAdLoadCallback() {
    }

    public static Unit onLoaded(ReactNativeGoogleMobileAdsNativeModule module, AdRequestSpec spec, Promise promise, NativeAd ad) {
        try {
            Class<?> holderClass = Class.forName(ReactNativeGoogleMobileAdsNativeModule.class.getName() + "$NativeAdHolder");
            Method callback = ReactNativeGoogleMobileAdsNativeModule.class.getDeclaredMethod(
                    "load$lambda$0", ReactNativeGoogleMobileAdsNativeModule.class, holderClass, Promise.class, NativeAd.class);
            callback.setAccessible(true);
            callback.invoke(null, module, spec.holder, promise, ad);
        } catch (InvocationTargetException e) {
            Diagnostics.propagate(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the ads module's load callback", e);
        }
        return Unit.INSTANCE;
    }
}
