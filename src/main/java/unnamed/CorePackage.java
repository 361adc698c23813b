package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collection;
import java.util.List;

/**
 * React Native's main package, first in the list: the core modules and the core views (View, Text,
 * Image, ScrollView...). It hands on to React Native's own MainReactPackage, and like it, creates
 * a view manager only when its name is asked for.
 */
public final class CorePackage extends BaseReactPackage implements ViewManagerOnDemandReactPackage {
    public final MainReactPackage main = new MainReactPackage();

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        return this.main.getModule(str, reactApplicationContext);
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        return this.main.getReactModuleInfoProvider();
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        return this.main.createViewManagers(reactApplicationContext);
    }

    @Override
    protected List<ModuleSpec> getViewManagers(ReactApplicationContext reactApplicationContext) {
        return this.main.getViewManagers(reactApplicationContext);
    }

    @Override
    public Collection<String> getViewManagerNames(ReactApplicationContext reactApplicationContext) {
        return this.main.getViewManagerNames(reactApplicationContext);
    }

    @Override
    public ViewManager createViewManager(ReactApplicationContext reactApplicationContext, String str) {
        return this.main.createViewManager(reactApplicationContext, str);
    }
}
