package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import io.invertase.firebase.app.NativeRNFBTurboApp;
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.utils.NativeRNFBTurboUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Firebase's app package (@react-native-firebase/app): the app module that the other Firebase
 * modules stand on, and the utils module. No views. It hands on to the library's own package,
 * which alone can create the app module and which first gives Firebase the application context.
 */
public final class SupportPackage extends BaseReactPackage {
    public final ReactNativeFirebaseAppPackage firebaseApp = new ReactNativeFirebaseAppPackage();
    // The library's package creates both modules together; they are created once per context and
    // handed out by name.
    public ReactApplicationContext modulesContext;
    public List<NativeModule> builtModules;

    @Override
    public final synchronized NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        if (this.builtModules == null || this.modulesContext != reactApplicationContext) {
            this.builtModules = this.firebaseApp.createNativeModules(reactApplicationContext);
            this.modulesContext = reactApplicationContext;
        }
        for (NativeModule module : this.builtModules) {
            if (module.getName().equals(str)) {
                return module;
            }
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        // The library's own package hands both modules over at start, so both are created eagerly
        // here too.
        HashMap map = new HashMap();
        map.put("NativeRNFBTurboApp", new ReactModuleInfo("NativeRNFBTurboApp", NativeRNFBTurboApp.class.getName(),
                false, true, false, ReactModuleInfo.classIsTurboModule(NativeRNFBTurboApp.class)));
        map.put("NativeRNFBTurboUtils", new ReactModuleInfo("NativeRNFBTurboUtils", NativeRNFBTurboUtils.class.getName(),
                false, true, false, ReactModuleInfo.classIsTurboModule(NativeRNFBTurboUtils.class)));
        return new PackageMapProvider(0, map);
    }
}
