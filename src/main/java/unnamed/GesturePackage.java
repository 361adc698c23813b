/*
 * Registers react-native-gesture-handler with React Native. getModule builds the native module by
 * name. The view managers come either all at once from createViewManagers, or one at a time from
 * createViewManager for a name that getViewManagerNames lists. The two lists name the same two
 * managers, so keep them in step.
 */
package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * react-native-gesture-handler's package: its module and its two views, the root view and the
 * button. A view manager is also created alone when its name is asked for.
 */
public final class GesturePackage extends BaseReactPackage implements ViewManagerOnDemandReactPackage {

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Only the gesture handler module's name yields a module; any other name gives null.
        if (str.equals(RNGestureHandlerModule.NAME)) {
            return new RNGestureHandlerModule(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ModuleInfoProvider(11);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Each call creates new instances of both managers, in the same order as their names.
        return CollectionsKt.listOf(new ViewManager[]{new RNGestureHandlerRootViewManager(), new RNGestureHandlerButtonViewManager()});
    }

    @Override
    public Collection<String> getViewManagerNames(ReactApplicationContext reactApplicationContext) {
        // Names are the managers' REACT_CLASS constants, the same strings that createViewManager
        // matches.
        return CollectionsKt.listOf(new String[]{RNGestureHandlerRootViewManager.REACT_CLASS, RNGestureHandlerButtonViewManager.REACT_CLASS});
    }

    /**
     * Builds only the asked-for manager, so the other is never created when it is unused.
     */
    @Override
    public ViewManager createViewManager(ReactApplicationContext reactApplicationContext, String str) {
        // An unknown name gives null, as the interface asks.
        if (str.equals(RNGestureHandlerRootViewManager.REACT_CLASS)) {
            return new RNGestureHandlerRootViewManager();
        }
        if (str.equals(RNGestureHandlerButtonViewManager.REACT_CLASS)) {
            return new RNGestureHandlerButtonViewManager();
        }
        return null;
    }
}
