package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.norverix.seeclap.actionsheet.ActionSheetModule;
import com.norverix.seeclap.actionsheet.FluidAlertModule;
import com.norverix.seeclap.categoryfocus.CategoryFocusRegionManager;
import com.norverix.seeclap.categoryrail.CategoryLivePreviewHostManager;
import com.norverix.seeclap.categoryrail.CategoryPosterRailManager;
import com.norverix.seeclap.categoryrail.SearchLensRailManager;
import com.norverix.seeclap.epg.EpgGuideGridManager;
import com.norverix.seeclap.epg.NativeEpgModule;
import com.norverix.seeclap.homeshelf.HomeShelfModule;
import com.norverix.seeclap.importserver.ImportServerModule;
import com.norverix.seeclap.mediafiles.MediaFilesModule;
import com.norverix.seeclap.motion.ShapeMorphModule;
import com.norverix.seeclap.motion.TouchFlightModule;
import com.norverix.seeclap.phonetabs.PhoneTabGlassManager;
import com.norverix.seeclap.phonetabs.PhoneTabLoupeManager;
import com.norverix.seeclap.player.exo.ExoPlayerViewManager;
import com.norverix.seeclap.player.mpv.MpvAndroidPlayerViewManager;
import com.norverix.seeclap.player.vlc.VlcAndroidPlayerViewManager;
import com.norverix.seeclap.playerfocus.TvPlayerFocusModule;
import com.norverix.seeclap.playlisttransition.DestinationBoundaryManager;
import com.norverix.seeclap.playlisttransition.PlaylistTransitionModule;
import com.norverix.seeclap.playlisttransition.TransitionArtworkManager;
import com.norverix.seeclap.playlisttransition.TransitionSceneManager;
import com.norverix.seeclap.restart.AppRestartModule;
import com.norverix.seeclap.rewarded.RewardedPlaybackModule;
import com.norverix.seeclap.splash.SplashModule;
import com.norverix.seeclap.thumbnail.ThumbnailExtractorModule;
import com.norverix.seeclap.tvchannels.TvChannelsModule;
import com.norverix.seeclap.unzip.NativeUnzipModule;
import com.norverix.seeclap.videodownloader.VideoDownloaderModule;
import com.norverix.seeclap.xtreamdownloader.XtreamDownloaderModule;
import com.op.sqlite.OPSQLiteModule;
import com.op.sqlite.OPSQLitePackage;

import expo.modules.ExpoModulesPackage;
import expo.modules.adapters.react.ModuleRegistryReadyNotifier;
import expo.modules.adapters.react.NativeModulesProxy;
import expo.modules.kotlin.ExpoBridgeModule;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One package class for many packages, picked by kind. Most kinds are the app's own feature
 * packages; kind 20 hands on to Expo's module package. Kind 23, the only unknown kind where
 * @op-engineering/op-sqlite stands in the list's order (between React Native's main package and
 * @react-native-community/blur), is that library's package. Kinds 2, 8, 12, 13, 25 and 26 stand
 * for packages of libraries that are not part of this build: they serve no module and no view.
 */
public final class ExpoPackage extends BaseReactPackage {
    public final int kind;
    // Kind 20: Expo's own package, which builds Expo's modules from its package list.
    public final ExpoModulesPackage expoModules;
    // Kind 20: the modules Expo built for modulesContext. They are built together, once per context,
    // because they share one module registry.
    public ReactApplicationContext modulesContext;
    public List<NativeModule> builtModules;
    // Kind 3: the dialog and system bar host that the action sheet and the alert module share, one
    // per context.
    public ReactApplicationContext hostContext;
    public SystemBarStyleManager host;

    public ExpoPackage(int i) {
        this.kind = i;
        this.expoModules = i == 20 ? new ExpoModulesPackage() : null;
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Matching is exact; kinds that hold only view managers, and the kinds of libraries outside
        // this build, answer null for every name.
        switch (this.kind) {
            case 1:
                return str.equals("SeeClapAppRestart") ? new AppRestartModule(reactApplicationContext) : null;
            case 3:
                if (str.equals("SeeClapActionSheet")) {
                    return new ActionSheetModule(reactApplicationContext, sharedHost(reactApplicationContext));
                }
                if (str.equals("DialogManagerAndroid")) {
                    return new FluidAlertModule(reactApplicationContext, sharedHost(reactApplicationContext));
                }
                return null;
            case 4:
                return str.equals("TopShelfModule") ? new TvChannelsModule(reactApplicationContext) : null;
            case 6:
                return str.equals("SeeClapSplash") ? new SplashModule(reactApplicationContext) : null;
            case 9:
                return str.equals("SeeClapHomeShelf") ? new HomeShelfModule(reactApplicationContext) : null;
            case 10:
                return str.equals("TvPlayerFocus") ? new TvPlayerFocusModule(reactApplicationContext) : null;
            case 11:
                return str.equals("SeeClapRewardedPlayback") ? new RewardedPlaybackModule(reactApplicationContext) : null;
            case 15:
                if (str.equals("XtreamDownloader")) {
                    return new XtreamDownloaderModule(reactApplicationContext);
                }
                return str.equals("VideoDownloader") ? new VideoDownloaderModule(reactApplicationContext) : null;
            case 16:
                return str.equals("SeeClapTouchFlight") ? new TouchFlightModule(reactApplicationContext) : null;
            case 17:
                return str.equals("SeeClapImportServer") ? new ImportServerModule(reactApplicationContext) : null;
            case 18:
                return str.equals("SeeClapMediaFiles") ? new MediaFilesModule(reactApplicationContext) : null;
            case 19:
                return str.equals("NativeUnzip") ? new NativeUnzipModule(reactApplicationContext) : null;
            case 20:
                return expoModule(str, reactApplicationContext);
            case 21:
                return str.equals("ThumbnailExtractor") ? new ThumbnailExtractorModule(reactApplicationContext) : null;
            case 23:
                // The module's class is internal to the library: its own package creates it.
                return str.equals("OPSQLite") ? new OPSQLitePackage().createNativeModules(reactApplicationContext).get(0) : null;
            case 24:
                return str.equals("SeeClapShapeMorph") ? new ShapeMorphModule(reactApplicationContext) : null;
            case 27:
                return str.equals("SeeClapPlaylistTransition") ? new PlaylistTransitionModule(reactApplicationContext) : null;
            case 29:
                return str.equals("NativeEpg") ? new NativeEpgModule(reactApplicationContext) : null;
            default:
                return null;
        }
    }

    /** The host for this context; a new context gets a new host. */
    private synchronized SystemBarStyleManager sharedHost(ReactApplicationContext reactApplicationContext) {
        if (this.host == null || this.hostContext != reactApplicationContext) {
            this.host = new SystemBarStyleManager(reactApplicationContext);
            this.hostContext = reactApplicationContext;
        }
        return this.host;
    }

    /**
     * Expo builds all its modules in one go; the one asked for is picked by its name. A new context
     * makes Expo build them again for that context.
     */
    private synchronized NativeModule expoModule(String str, ReactApplicationContext reactApplicationContext) {
        if (this.builtModules == null || this.modulesContext != reactApplicationContext) {
            this.builtModules = this.expoModules.createNativeModules(reactApplicationContext);
            this.modulesContext = reactApplicationContext;
        }
        for (NativeModule module : this.builtModules) {
            if (module.getName().equals(str)) {
                return module;
            }
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        HashMap map = new HashMap();
        switch (this.kind) {
            case 0:
            case 5:
            case 7:
            case 14:
            case 22:
            case 28:
                // View managers only.
                return new ModuleInfoProvider(2);
            case 1:
                put(map, "SeeClapAppRestart", AppRestartModule.class, false);
                break;
            case 3:
                return new ModuleInfoProvider(0);
            case 4:
                put(map, "TopShelfModule", TvChannelsModule.class, false);
                break;
            case 6:
                put(map, "SeeClapSplash", SplashModule.class, false);
                break;
            case 9:
                put(map, "SeeClapHomeShelf", HomeShelfModule.class, false);
                break;
            case 10:
                put(map, "TvPlayerFocus", TvPlayerFocusModule.class, false);
                break;
            case 11:
                put(map, "SeeClapRewardedPlayback", RewardedPlaybackModule.class, false);
                break;
            case 15:
                put(map, "VideoDownloader", VideoDownloaderModule.class, false);
                put(map, "XtreamDownloader", XtreamDownloaderModule.class, false);
                break;
            case 16:
                put(map, "SeeClapTouchFlight", TouchFlightModule.class, false);
                break;
            case 17:
                put(map, "SeeClapImportServer", ImportServerModule.class, false);
                break;
            case 18:
                put(map, "SeeClapMediaFiles", MediaFilesModule.class, false);
                break;
            case 19:
                put(map, "NativeUnzip", NativeUnzipModule.class, false);
                break;
            case 20:
                // The modules Expo's adapter always builds. The registry-ready notifier is created at
                // start, so Expo's module registry is ready before JS asks for a module.
                put(map, "NativeUnimoduleProxy", NativeModulesProxy.class, false);
                put(map, "ModuleRegistryReadyNotifier", ModuleRegistryReadyNotifier.class, true);
                put(map, "ExpoModulesCore", ExpoBridgeModule.class, false);
                break;
            case 21:
                put(map, "ThumbnailExtractor", ThumbnailExtractorModule.class, false);
                break;
            case 23:
                put(map, "OPSQLite", OPSQLiteModule.class, false);
                break;
            case 24:
                put(map, "SeeClapShapeMorph", ShapeMorphModule.class, false);
                break;
            case 27:
                put(map, "SeeClapPlaylistTransition", PlaylistTransitionModule.class, false);
                break;
            case 29:
                put(map, "NativeEpg", NativeEpgModule.class, false);
                break;
            default:
                // Libraries outside this build: no modules.
                return new ModuleInfoProvider(17);
        }
        return new PackageMapProvider(this.kind, map);
    }

    /** Adds the info of one module, stored under its name; TurboModule support is read from the class. */
    private static void put(HashMap map, String name, Class moduleClass, boolean needsEagerInit) {
        map.put(name, new ReactModuleInfo(name, moduleClass.getName(), false, needsEagerInit, false,
                ReactModuleInfo.classIsTurboModule(moduleClass)));
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        switch (this.kind) {
            case 0:
                return CollectionsKt.listOf(new ViewManager[]{new CategoryPosterRailManager(), new SearchLensRailManager(),
                        new CategoryLivePreviewHostManager()});
            case 5:
                return CollectionsKt.listOf(new ViewManager[]{new VlcAndroidPlayerViewManager()});
            case 7:
                return CollectionsKt.listOf(new ViewManager[]{new ExoPlayerViewManager()});
            case 14:
                return CollectionsKt.listOf(new ViewManager[]{new CategoryFocusRegionManager()});
            case 20:
                return this.expoModules.createViewManagers(reactApplicationContext);
            case 22:
                return CollectionsKt.listOf(new ViewManager[]{new MpvAndroidPlayerViewManager()});
            case 27:
                return CollectionsKt.listOf(new ViewManager[]{new TransitionSceneManager(), new TransitionArtworkManager(),
                        new DestinationBoundaryManager()});
            case 28:
                return CollectionsKt.listOf(new ViewManager[]{new PhoneTabGlassManager(), new PhoneTabLoupeManager()});
            case 29:
                return CollectionsKt.listOf(new ViewManager[]{new EpgGuideGridManager()});
            default:
                return super.createViewManagers(reactApplicationContext);
        }
    }
}
