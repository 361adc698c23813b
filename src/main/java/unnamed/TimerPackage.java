/*
 * Registers a single React Native native module, LocalNotifications: getModule builds it when
 * asked for by that name, and getReactModuleInfoProvider describes it so the host can find it.
 */
package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.norverix.seeclap.localnotifications.LocalNotificationsModule;

import java.util.HashMap;

/** The app's local notifications package: notifications shown now or at a scheduled time. No views. */
public final class TimerPackage extends BaseReactPackage {

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        if (str.equals("LocalNotifications")) {
            return new LocalNotificationsModule(reactApplicationContext);
        }
        // Any other name gets null, because this package provides no other module.
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        HashMap map = new HashMap();
        // The map key and info name must match the string getModule checks, and turbo-module
        // status is read from the class itself.
        map.put("LocalNotifications", new ReactModuleInfo("LocalNotifications", LocalNotificationsModule.class.getName(),
                false, false, false, ReactModuleInfo.classIsTurboModule(LocalNotificationsModule.class)));
        return new PackageMapProvider(0, map);
    }
}
