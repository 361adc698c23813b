package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.norverix.seeclap.artwork.AndroidArtworkViewManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Packages of views only, picked by kind. Kind 1 is the app's artwork view; kind 0 stands for the
 * package of a library that is not part of this build and serves nothing.
 */
public final class StylePackage extends BaseReactPackage {
    public final int kind;

    public StylePackage(int i) {
        this.kind = i;
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Neither kind has a native module: every name gives null.
        str.getClass();
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        return this.kind == 1 ? new ModuleInfoProvider(7) : new ModuleInfoProvider(17);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        if (this.kind == 1) {
            return CollectionsKt.listOf(new ViewManager[]{new AndroidArtworkViewManager()});
        }
        return super.createViewManagers(reactApplicationContext);
    }
}
