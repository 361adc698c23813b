package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.sayem.keepawake.KCKeepAwake;
import com.zoontek.rnlocalize.RNLocalizeModule;

import io.invertase.firebase.analytics.NativeRNFBTurboAnalytics;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One package class for several library packages, picked by kind: kind 0 is
 * @sayem314/react-native-keep-awake, kind 1 Firebase Analytics (@react-native-firebase/analytics),
 * kind 2 @react-native-community/netinfo, kind 3 react-native-webview (its module and its web
 * view), kind 4 react-native-localize and kind 6 react-native-vector-icons. Kind 5 stands for the
 * package of a library that is not part of this build: it serves no module.
 */
public final class ModulePackage extends BaseReactPackage {
    public final int kind;

    public ModulePackage(int i) {
        this.kind = i;
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Matching is exact; a name that is not this kind's module gives null.
        switch (this.kind) {
            case 0:
                return str.equals("ReactNativeKCKeepAwake") ? new KCKeepAwake(reactApplicationContext) : null;
            case 1:
                return str.equals("NativeRNFBTurboAnalytics") ? new NativeRNFBTurboAnalytics(reactApplicationContext) : null;
            case 2:
                // The module's constructor is package-private: the library's own package creates it.
                return str.equals("RNCNetInfo") ? new NetInfoPackage().getModule(str, reactApplicationContext) : null;
            case 3:
                return str.equals("RNCWebViewModule") ? new RNCWebViewModule(reactApplicationContext) : null;
            case 4:
                return str.equals("RNLocalize") ? new RNLocalizeModule(reactApplicationContext) : null;
            case 6:
                // The module's constructor is package-private: the library's own package creates it.
                return str.equals("RNVectorIcons") ? new VectorIconsPackage().getModule(str, reactApplicationContext) : null;
            default:
                return null;
        }
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        switch (this.kind) {
            case 0:
                return new ModuleInfoProvider(3);
            case 2:
                return new ModuleInfoProvider(4);
            case 3:
                return new ModuleInfoProvider(10);
            case 4:
                return new ModuleInfoProvider(12);
            case 6:
                return new ModuleInfoProvider(16);
            case 1:
                break;
            default:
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

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Only the web view's package has a view: the web view itself.
        if (this.kind == 3) {
            return CollectionsKt.listOf(new ViewManager[]{new RNCWebViewManager()});
        }
        return super.createViewManagers(reactApplicationContext);
    }
}
