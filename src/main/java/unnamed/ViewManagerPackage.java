package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.enriched.markdown.EnrichedMarkdownManager;
import com.swmansion.enriched.markdown.EnrichedMarkdownTextManager;
import com.swmansion.enriched.markdown.input.EnrichedMarkdownTextInputManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * react-native-enriched-markdown's package: views only, the markdown text, the markdown block and
 * the markdown text input. It has no native module.
 */
public final class ViewManagerPackage extends BaseReactPackage {

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // No module: every name gives null. A null name fails here, as in the other packages.
        str.getClass();
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ModuleInfoProvider(6);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        return CollectionsKt.listOf(new ViewManager[]{new EnrichedMarkdownTextManager(), new EnrichedMarkdownManager(),
                new EnrichedMarkdownTextInputManager()});
    }
}
