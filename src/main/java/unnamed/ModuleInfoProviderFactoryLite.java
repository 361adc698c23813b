package unnamed;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

import org.linusu.RNGetRandomValuesModule;

// Module infos for packages whose modules are plain bridge modules (not TurboModules); index
// selects the package, as in ModuleInfoProvider.
public final class ModuleInfoProviderFactoryLite implements ReactModuleInfoProvider {
    public final int index;

    public ModuleInfoProviderFactoryLite(int index) {
        this.index = index;
    }

    @Override
    public final Map getReactModuleInfos() {
        switch (index) {
            case 0: {
                // RNGetRandomValues is a ReactContextBaseJavaModule: it is found by its class name
                // and is neither a C++ module nor a TurboModule.
                HashMap map = new HashMap();
                map.put("RNGetRandomValues", new ReactModuleInfo("RNGetRandomValues", RNGetRandomValuesModule.class.getName(), false, false, false, false));
                return map;
            }
            default:
                return new HashMap();
        }
    }
}
