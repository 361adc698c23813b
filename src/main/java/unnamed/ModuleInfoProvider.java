/*
 * Supplies React Native module metadata for one package out of several, chosen by the index given
 * at construction. getReactModuleInfos switches on that index and returns a map from the JS module
 * name to its ReactModuleInfo. Most entries are built inline with fixed flags. Some come from the
 * package's own provider or static map, and one is read from the module class's @ReactModule
 * annotation. Indexes 2, 6, 7 and 17, and any index not listed, give an empty map.
 */
package unnamed;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.margelo.nitro.iap.NitroIapPackage;
import com.zennolio.ZennoLioPackage;
import com.norverix.seeclap.actionsheet.ActionSheetModule;
import com.norverix.seeclap.actionsheet.FluidAlertModule;
import com.norverix.seeclap.categorymenu.CategoryMenuModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

import io.invertase.googlemobileads.ReactNativeAppModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsPoolModule;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// One provider per package; index selects which package's module infos are returned.
public final class ModuleInfoProvider implements ReactModuleInfoProvider {
    /**
     * Fixed for the life of the provider, so each instance always reports the same package.
     */
    public final int index;

    public ModuleInfoProvider(int index) {
        this.index = index;
    }

    @Override
    public final Map getReactModuleInfos() {
        switch (index) {
            case 0: {
                // Arguments are module name, implementing class name and four flags, the first of
                // which is canOverrideExistingModule.
                ReactModuleInfo info1 = new ReactModuleInfo("SeeClapActionSheet", ActionSheetModule.class.getName(), false, false, false, false);
                // canOverrideExistingModule is true here, so this entry can replace a module
                // already registered under the same name.
                ReactModuleInfo info2 = new ReactModuleInfo("DialogManagerAndroid", FluidAlertModule.class.getName(), true, false, false, true);
                return MapsKt.mapOf(new Pair<>("SeeClapActionSheet", info1), new Pair<>("DialogManagerAndroid", info2));
            }
            case 1:
                return MapsKt.mapOf(new Pair<>("SeeClapCategoryMenu", new ReactModuleInfo("SeeClapCategoryMenu", CategoryMenuModule.class.getName(), false, false, false, false)));
            case 2:
                return MapsKt.emptyMap();
            case 3: {
                HashMap map = new HashMap();
                // The class name field repeats the module name rather than naming a Java class, as
                // in the other single-entry cases below.
                map.put("ReactNativeKCKeepAwake", new ReactModuleInfo("ReactNativeKCKeepAwake", "ReactNativeKCKeepAwake", false, false, false, true));
                return map;
            }
            case 4: {
                HashMap map = new HashMap();
                map.put("RNCNetInfo", new ReactModuleInfo("RNCNetInfo", "RNCNetInfo", false, false, false, true));
                return map;
            }
            case 5:
                // Builds the package to reuse its own provider, so its entries stay in step with
                // that package.
                return new NitroIapPackage().getReactModuleInfoProvider().getReactModuleInfos();
            case 6:
                return new HashMap();
            case 7:
                return new HashMap();
            case 8: {
                HashMap map = new HashMap();
                map.put("NitroModules", new ReactModuleInfo("NitroModules", "NitroModules", false, false, false, true));
                return map;
            }
            case 9: {
                HashMap map = new HashMap();
                map.put("RNBackgroundFetch", new ReactModuleInfo("RNBackgroundFetch", "RNBackgroundFetch", false, false, false, true));
                return map;
            }
            case 10: {
                HashMap map = new HashMap();
                map.put("RNCWebViewModule", new ReactModuleInfo("RNCWebViewModule", "RNCWebViewModule", false, false, false, true));
                return map;
            }
            case 11: {
                // Module info is read from the annotation on the module class.
                Annotation annotation = RNGestureHandlerModule.class.getAnnotation(ReactModule.class);
                // getAnnotation returns null when the annotation is missing, so this throws
                // NullPointerException rather than returning a partial map.
                annotation.getClass();
                ReactModule module = (ReactModule) annotation;
                String moduleName = module.name();
                String className = RNGestureHandlerModule.class.getName();
                boolean canOverrideExistingModule = module.canOverrideExistingModule();
                boolean needsEagerInit = module.needsEagerInit();
                boolean isCxxModule = module.isCxxModule();
                // Name and three flags come from the annotation, while the last flag is fixed to
                // true.
                ReactModuleInfo info = new ReactModuleInfo(moduleName, className, canOverrideExistingModule, needsEagerInit, isCxxModule, true);
                // The key is a literal and does not depend on the name read from the annotation.
                return MapsKt.linkedMapOf(new Pair<>("RNGestureHandlerModule", info));
            }
            case 12: {
                HashMap map = new HashMap();
                // The only inline entry built with needsEagerInit set to true.
                map.put("RNLocalize", new ReactModuleInfo("RNLocalize", "RNLocalize", false, true, false, true));
                return map;
            }
            case 13: {
                HashMap map = new HashMap();
                map.put("RNSModule", new ReactModuleInfo("RNSModule", "RNSModule", false, false, false, true));
                return map;
            }
            case 14:
                // The map comes from the package's static method unchanged.
                return ZennoLioPackage.getModuleInfoMap();
            case 15: {
                HashMap map = new HashMap();
                // Nine entries; only this one and the pool module carry a real class name, and
                // only these two and the native module set the last flag.
                map.put("RNAppModule", new ReactModuleInfo("RNAppModule", ReactNativeAppModule.class.getName(), false, false, false, true));
                map.put("RNGoogleMobileAdsModule", new ReactModuleInfo("RNGoogleMobileAdsModule", "RNGoogleMobileAdsModule", false, false, false, false));
                map.put("RNGoogleMobileAdsConsentModule", new ReactModuleInfo("RNGoogleMobileAdsConsentModule", "RNGoogleMobileAdsConsentModule", false, false, false, false));
                map.put("RNGoogleMobileAdsAppOpenModule", new ReactModuleInfo("RNGoogleMobileAdsAppOpenModule", "RNGoogleMobileAdsAppOpenModule", false, false, false, false));
                map.put("RNGoogleMobileAdsInterstitialModule", new ReactModuleInfo("RNGoogleMobileAdsInterstitialModule", "RNGoogleMobileAdsInterstitialModule", false, false, false, false));
                map.put("RNGoogleMobileAdsRewardedModule", new ReactModuleInfo("RNGoogleMobileAdsRewardedModule", "RNGoogleMobileAdsRewardedModule", false, false, false, false));
                map.put("RNGoogleMobileAdsRewardedInterstitialModule", new ReactModuleInfo("RNGoogleMobileAdsRewardedInterstitialModule", "RNGoogleMobileAdsRewardedInterstitialModule", false, false, false, false));
                map.put("RNGoogleMobileAdsNativeModule", new ReactModuleInfo("RNGoogleMobileAdsNativeModule", "RNGoogleMobileAdsNativeModule", false, false, false, true));
                map.put("RNGoogleMobileAdsPoolModule", new ReactModuleInfo("RNGoogleMobileAdsPoolModule", ReactNativeGoogleMobileAdsPoolModule.class.getName(), false, false, false, true));
                return map;
            }
            case 16: {
                HashMap map = new HashMap();
                map.put("RNVectorIcons", new ReactModuleInfo("RNVectorIcons", "RNVectorIcons", false, false, false, true));
                return map;
            }
            case 17:
                return new HashMap();
            // Unknown indexes get an empty mutable map instead of an error.
            default:
                return new HashMap();
        }
    }
}
