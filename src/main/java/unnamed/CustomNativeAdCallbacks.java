package unnamed;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * What the ads module does when a custom-format native ad it asked for has loaded or failed to
 * load: the module's own callbacks (private to the module, so reached reflectively) settle the
 * load, keep or drop the holder and resolve or reject the promise.
 */
public final class CustomNativeAdCallbacks {
    private CustomNativeAdCallbacks() {
    }

    /** The ad loaded: the module keeps it under the holder's id and resolves the promise. */
    public static Object onLoaded(ReactNativeGoogleMobileAdsNativeModule module, AdRequestInfo request, Promise promise, NativeCustomFormatAd ad) {
        return invoke("loadCustomNative$lambda$0", NativeCustomFormatAd.class, module, request, promise, ad);
    }

    /** The load failed: the module drops the holder and rejects the promise with the error. */
    public static Object onFailed(ReactNativeGoogleMobileAdsNativeModule module, AdRequestInfo request, Promise promise, LoadAdError error) {
        return invoke("loadCustomNative$lambda$1", LoadAdError.class, module, request, promise, error);
    }

    private static Object invoke(String name, Class<?> resultType, ReactNativeGoogleMobileAdsNativeModule module, AdRequestInfo request, Promise promise, Object result) {
        try {
            Class<?> holderClass = Class.forName(ReactNativeGoogleMobileAdsNativeModule.class.getName() + "$CustomNativeAdHolder");
            Method callback = ReactNativeGoogleMobileAdsNativeModule.class.getDeclaredMethod(
                    name, ReactNativeGoogleMobileAdsNativeModule.class, holderClass, Promise.class, resultType);
            callback.setAccessible(true);
            return callback.invoke(null, module, request.holder, promise, result);
        } catch (InvocationTargetException e) {
            Diagnostics.propagate(e.getCause());
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the ads module's custom native load callback", e);
        }
    }
}
