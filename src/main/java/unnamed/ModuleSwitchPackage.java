/*
 * Routes a single React Native package class to one of several native library groups, chosen by
 * the integer passed to its constructor, and answers the three package queries for that group.
 * getModule matches a requested module name against the group's names, builds a new module on each
 * call and returns null for any other name. getReactModuleInfoProvider returns that group's
 * module-info provider, and createViewManagers returns its view managers. Values 0 to 4 choose the
 * category menu, Nitro, random values, screens and mobile ads groups. Every other value gets the
 * safe-area module, but only 5 also gets the safe-area view managers.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.ViewManager;
import com.margelo.nitro.NitroModules;
import com.norverix.seeclap.categorymenu.CategoryMenuModule;
import com.norverix.seeclap.categorymenu.PlaylistFaceManager;
import com.norverix.seeclap.categorymenu.PlaylistSceneManager;
import com.swmansion.rnscreens.InsetsObserverProxy;
import com.swmansion.rnscreens.ModalScreenViewManager;
import com.swmansion.rnscreens.ScreenContainerViewManager;
import com.swmansion.rnscreens.ScreenContentWrapperManager;
import com.swmansion.rnscreens.ScreenFooterManager;
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager;
import com.swmansion.rnscreens.ScreenStackViewManager;
import com.swmansion.rnscreens.ScreenViewManager;
import com.swmansion.rnscreens.ScreensModule;
import com.swmansion.rnscreens.SearchBarManager;
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetContentWrapperViewManager;
import com.swmansion.rnscreens.gamma.modals.formsheet.FormSheetHostViewManager;
import com.swmansion.rnscreens.gamma.scrollviewmarker.ScrollViewMarkerViewManager;
import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfigViewManager;
import com.swmansion.rnscreens.gamma.stack.header.subview.StackHeaderSubviewViewManager;
import com.swmansion.rnscreens.gamma.stack.host.StackHostViewManager;
import com.swmansion.rnscreens.gamma.stack.screen.StackScreenViewManager;
import com.swmansion.rnscreens.gamma.tabs.host.TabsHostViewManager;
import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager;
import com.swmansion.rnscreens.safearea.SafeAreaViewManager;
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;
import com.th3rdwave.safeareacontext.SafeAreaContextModule;
import com.th3rdwave.safeareacontext.SafeAreaProviderManager;

import io.invertase.googlemobileads.ReactNativeAppModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsAppOpenModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsInterstitialModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsMediaViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsMultiFormatBannerViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsPackage;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsPoolModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsRewardedInterstitialModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsRewardedModule;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.linusu.RNGetRandomValuesModule;

public final class ModuleSwitchPackage extends BaseReactPackage {
    /**
     * Fixed at construction and read by every method, so one instance always serves a single
     * group; several instances with different values are needed to cover all groups.
     */
    public final int kind;

    /**
     * Any int is accepted with no range check, so an unexpected value selects the fallback branch
     * of each method.
     */
    public ModuleSwitchPackage(int i) {
        this.kind = i;
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // A module is created anew on each call and never cached. Names are compared exactly and
        // case-sensitively, and a null name throws NullPointerException here, because both equals
        // on a null receiver and a switch on a null string throw.
        switch (this.kind) {
            case 0:
                if (str.equals("SeeClapCategoryMenu")) {
                    return new CategoryMenuModule(reactApplicationContext);
                }
                return null;
            case 1:
                if (str.equals("NitroModules")) {
                    return new NitroModules(reactApplicationContext);
                }
                return null;
            case 2:
                if (str.equals("RNGetRandomValues")) {
                    return new RNGetRandomValuesModule(reactApplicationContext);
                }
                return null;
            case 3:
                if (str.equals("RNSModule")) {
                    return new ScreensModule(reactApplicationContext);
                }
                return null;
            case 4:
                // Every ads module except the first is constructed directly with the application
                // context. An unknown name falls to the default branch and returns null.
                switch (str) {
                    case "RNAppModule":
                        // The module's constructor is package-private: the library's own package
                        // creates it.
                        return new ReactNativeGoogleMobileAdsPackage().getModule(str, reactApplicationContext);
                    case "RNGoogleMobileAdsModule":
                        return new ReactNativeGoogleMobileAdsModule(reactApplicationContext);
                    case "RNGoogleMobileAdsConsentModule":
                        return new ReactNativeGoogleMobileAdsConsentModule(reactApplicationContext);
                    case "RNGoogleMobileAdsNativeModule":
                        return new ReactNativeGoogleMobileAdsNativeModule(reactApplicationContext);
                    case "RNGoogleMobileAdsInterstitialModule":
                        return new ReactNativeGoogleMobileAdsInterstitialModule(reactApplicationContext);
                    case "RNGoogleMobileAdsRewardedModule":
                        return new ReactNativeGoogleMobileAdsRewardedModule(reactApplicationContext);
                    case "RNGoogleMobileAdsRewardedInterstitialModule":
                        return new ReactNativeGoogleMobileAdsRewardedInterstitialModule(reactApplicationContext);
                    case "RNGoogleMobileAdsAppOpenModule":
                        return new ReactNativeGoogleMobileAdsAppOpenModule(reactApplicationContext);
                    case "RNGoogleMobileAdsPoolModule":
                        return new ReactNativeGoogleMobileAdsPoolModule(reactApplicationContext);
                    default:
                        return null;
                }
            // Reached for every kind other than 0 to 4, including 5 and negative values.
            default:
                if (str.equals("RNCSafeAreaContext")) {
                    return new SafeAreaContextModule(reactApplicationContext);
                }
                return null;
        }
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        // The kinds follow the same order as in getModule. Kinds 0 to 4 return a ready-made
        // provider each, while every other kind builds its map at run time below.
        int i = this.kind;
        if (i == 0) {
            return new ModuleInfoProvider(1);
        }
        if (i == 1) {
            return new ModuleInfoProvider(8);
        }
        if (i == 2) {
            return new ModuleInfoProviderFactoryLite(0);
        }
        if (i == 3) {
            return new ModuleInfoProvider(13);
        }
        if (i != 4) {
            // Build the module info from the class's module annotation.
            Class[] moduleClasses = {SafeAreaContextModule.class};
            HashMap map = new HashMap<>();
            Class moduleClass = moduleClasses[0];
            // getAnnotation returns null when the class has no @ReactModule annotation. The map
            // then stays empty, and the provider is built from that empty map.
            ReactModule annotation = (ReactModule) moduleClass.getAnnotation(ReactModule.class);
            if (annotation != null) {
                String key = annotation.name();
                String name = annotation.name();
                String className = moduleClass.getName();
                boolean needsEagerInit = annotation.needsEagerInit();
                boolean isCxxModule = annotation.isCxxModule();
                // The key and the stored name are both the annotation name, so lookups by that
                // name find this entry. needsEagerInit and isCxxModule are taken from the
                // annotation. The two other flags are always true.
                map.put(key, new ReactModuleInfo(name, className, true, needsEagerInit, isCxxModule, true));
            }
            // The map is rebuilt and the annotation re-read on each call, so no state is kept
            // between calls.
            return new PackageMapProvider(0, map);
        }
        // Only kind 4 reaches here.
        return new ModuleInfoProvider(15);
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        int i = this.kind;
        if (i == 0) {
            // The playlist managers are offered only on API 31 (Android 12) or later and on
            // devices the system does not mark as low-RAM; otherwise the list is empty. Because &&
            // short-circuits, the ActivityManager is not looked up on older versions.
            if (Build.VERSION.SDK_INT >= 31
                    && !reactApplicationContext.getSystemService(ActivityManager.class).isLowRamDevice()) {
                return CollectionsKt.listOf(new BaseViewManager[]{new PlaylistSceneManager(), new PlaylistFaceManager()});
            }
            return EmptyList.INSTANCE;
        } else if (i == 3) {
            // The helper's constructor loads react_codegen_rnscreens (a missing library only logs a
            // warning), points its static weak reference at itself, tries to build the dummy layout
            // with the context and registers itself as the context's lifecycle listener.
            new ScreenDummyLayoutHelper(reactApplicationContext);
            // If the proxy is still registered from an earlier context, only a warning is logged.
            // The proxy is registered on the new context anyway.
            InsetsObserverProxy.INSTANCE.registerWithContext(reactApplicationContext);
            // Nineteen managers are returned, covering both the older screens classes and the
            // gamma stack, tabs, form-sheet and scroll-marker ones. The helper and proxy set-up
            // above runs again each time this list is requested.
            return CollectionsKt.listOf(new ViewManager[]{new ScreenContainerViewManager(), new ScreenViewManager(),
                    new ModalScreenViewManager(), new ScreenStackViewManager(),
                    new ScreenStackHeaderConfigViewManager(), new ScreenStackHeaderSubviewManager(),
                    new SearchBarManager(), new ScreenFooterManager(), new ScreenContentWrapperManager(),
                    new TabsHostViewManager(), new TabsScreenViewManager(), new SafeAreaViewManager(),
                    new StackHostViewManager(), new StackScreenViewManager(), new ScrollViewMarkerViewManager(),
                    new StackHeaderConfigViewManager(), new StackHeaderSubviewViewManager(),
                    new FormSheetHostViewManager(), new FormSheetContentWrapperViewManager()});
        } else if (i == 4) {
            // The banner manager takes no context, while the native, media and multi-format banner
            // managers each receive the application context.
            return CollectionsKt.listOf(new BaseViewManager[]{new ReactNativeGoogleMobileAdsBannerAdViewManager(), new ReactNativeGoogleMobileAdsNativeAdViewManager(reactApplicationContext), new ReactNativeGoogleMobileAdsMediaViewManager(reactApplicationContext), new ReactNativeGoogleMobileAdsMultiFormatBannerViewManager(reactApplicationContext)});
        } else if (i != 5) {
            // Kinds 1 and 2, and any value below 0 or above 5, fall back to the base class's list.
            return super.createViewManagers(reactApplicationContext);
        } else {
            // The fully qualified name is needed because the screens library's SafeAreaViewManager
            // is already imported under the same simple name.
            return CollectionsKt.listOf(new ViewManager[]{new SafeAreaProviderManager(), new com.th3rdwave.safeareacontext.SafeAreaViewManager()});
        }
    }
}
