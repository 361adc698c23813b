package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import io.invertase.firebase.analytics.NativeRNFBTurboAnalytics;

import java.util.HashMap;

/**
 * One package class for several library packages, picked by kind. Kind 1 is Firebase Analytics
 * (@react-native-firebase/analytics); kinds 0 and 2 to 6 stand for packages of libraries that are
 * not part of this build: they serve no module.
 */
public final class ModulePackage extends BaseReactPackage {
    public final int kind;

    public ModulePackage(int i) {
        this.kind = i;
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        if (this.kind == 1 && str.equals("NativeRNFBTurboAnalytics")) {
            return new NativeRNFBTurboAnalytics(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        if (this.kind != 1) {
            // Libraries outside this build: no modules.
            return new ModuleInfoProvider(17);
        }
        // The library's own package hands its module over at start, so it is created eagerly here
        // too.
        HashMap map = new HashMap();
        map.put("NativeRNFBTurboAnalytics", new ReactModuleInfo("NativeRNFBTurboAnalytics",
                NativeRNFBTurboAnalytics.class.getName(), false, true, false,
                ReactModuleInfo.classIsTurboModule(NativeRNFBTurboAnalytics.class)));
        return new PackageMapProvider(this.kind, map);
    }
}
