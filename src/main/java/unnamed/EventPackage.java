package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import io.invertase.firebase.messaging.NativeRNFBTurboMessaging;

import java.util.HashMap;

/**
 * Firebase Cloud Messaging's package (@react-native-firebase/messaging): the module that hands
 * push messages and token changes to JS as events. No views.
 */
public final class EventPackage extends BaseReactPackage {

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        if (str.equals("NativeRNFBTurboMessaging")) {
            return new NativeRNFBTurboMessaging(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        // Created at start, as the library's own package does, so no message is missed.
        HashMap map = new HashMap();
        map.put("NativeRNFBTurboMessaging", new ReactModuleInfo("NativeRNFBTurboMessaging",
                NativeRNFBTurboMessaging.class.getName(), false, true, false,
                ReactModuleInfo.classIsTurboModule(NativeRNFBTurboMessaging.class)));
        return new PackageMapProvider(0, map);
    }
}
