package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.transistorsoft.rnbackgroundfetch.RNBackgroundFetchModule;

import java.util.HashMap;

/**
 * react-native-background-fetch's package: the module that schedules background fetches, which
 * run as headless JS tasks when the app is not in front. No views.
 */
public final class HeadlessPackage extends BaseReactPackage {

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        if (str.equals("RNBackgroundFetch")) {
            return new RNBackgroundFetchModule(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        // ModuleInfoProvider(9) describes the module as a TurboModule; the library in this build
        // ships a bridge module, so TurboModule support is read from the class instead.
        HashMap map = new HashMap();
        map.put("RNBackgroundFetch", new ReactModuleInfo("RNBackgroundFetch", RNBackgroundFetchModule.class.getName(),
                false, false, false, ReactModuleInfo.classIsTurboModule(RNBackgroundFetchModule.class)));
        return new PackageMapProvider(0, map);
    }
}
