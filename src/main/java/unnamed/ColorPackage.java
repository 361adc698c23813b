/*
 * Gives React Native one native module, ThemeManager. getModule builds the module when asked for
 * it by name. getReactModuleInfoProvider describes the same module under the same name, so both
 * must change together.
 */
package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.norverix.seeclap.theme.ThemeManagerModule;

import java.util.HashMap;

/** The app's theme package: the module that keeps the chosen light or dark theme. No views. */
public final class ColorPackage extends BaseReactPackage {

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // The name must match the key in the info map below; any other name returns null, so a
        // mismatch leaves the module unresolved.
        if (str.equals("ThemeManager")) {
            return new ThemeManagerModule(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        HashMap map = new HashMap();
        // The flags are: no override of an existing module, no eager init, and not a C++ module;
        // whether it is a turbo module is read from the class.
        map.put("ThemeManager", new ReactModuleInfo("ThemeManager", ThemeManagerModule.class.getName(),
                false, false, false, ReactModuleInfo.classIsTurboModule(ThemeManagerModule.class)));
        return new PackageMapProvider(0, map);
    }
}
