/*
 * Lets one React Native package class stand for many: the kind fixed at construction picks, in
 * each of the three methods, which module name and class or which view manager it serves. React
 * Native reads module info from getReactModuleInfoProvider and later asks getModule by name, so
 * both switches must pair each kind with the same name and class. A kind listed in only one switch
 * would advertise a module that is never built, or build one that is never advertised.
 */
package unnamed;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.jalderix.nitro.image.views.HybridNitroImageViewManager;
import com.margelo.nitro.image.NitroImageOnLoad;
import com.norverix.seeclap.cast.CastModule;
import com.norverix.seeclap.devicehandoff.DeviceHandoffModule;
import com.norverix.seeclap.diagnosticai.LocalDiagnosticAIModule;
import com.norverix.seeclap.discovery.SeeClapDiscoveryModule;
import com.norverix.seeclap.distribution.DistributionModule;
import com.norverix.seeclap.dohfetch.DohFetchModule;
import com.norverix.seeclap.netprobe.NetProbeModule;
import com.norverix.seeclap.playlistkeybackup.PlaylistKeyBackupModule;
import com.norverix.seeclap.playlisturltest.PlaylistUrlTestModule;
import com.norverix.seeclap.proxyconfig.ProxyConfigModule;
import com.norverix.seeclap.relay.RelayModule;
import com.norverix.seeclap.tvadd.TvAddServerModule;
import com.norverix.seeclap.videodownloader.SeeClapStorageModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One package class for many packages, picked by kind; each kind serves one module of the app and
 * no views, but kind 6, react-native-nitro-image's package (the only unknown kind where that
 * library stands in the list's order), which serves the Nitro image view and no module. Kinds 2
 * to 5, 7 to 17 and 21 stand for packages of libraries that are not part of this build: they
 * serve nothing.
 */
public final class AuxPackage extends BaseReactPackage {
    /**
     * Read on every call; the kinds handled are 0, 1, 6, 18 to 20 and 22 to 29, and any other
     * value falls to the default branches.
     */
    public final int kind;

    public AuxPackage(int i) {
        this.kind = i;
    }

    /**
     * Builds a new module on each call, passing it the React context; for example kind 24 asked
     * for "PlaylistUrlTest" gives a new PlaylistUrlTestModule, while kind 24 asked for "NetProbe",
     * or kind 6 asked for any name, gives null.
     */
    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Matching is exact; a name that is not this kind's module gives null.
        switch (this.kind) {
            case 0:
                return str.equals("DohFetch") ? new DohFetchModule(reactApplicationContext) : null;
            case 1:
                return str.equals("SeeClapStorage") ? new SeeClapStorageModule(reactApplicationContext) : null;
            case 18:
                return str.equals("LocalDiagnosticAI") ? new LocalDiagnosticAIModule(reactApplicationContext) : null;
            case 19:
                return str.equals("SeeClapCast") ? new CastModule(reactApplicationContext) : null;
            case 20:
                return str.equals("SeeClapDiscovery") ? new SeeClapDiscoveryModule(reactApplicationContext) : null;
            case 22:
                return str.equals("SeeClapDeviceHandoff") ? new DeviceHandoffModule(reactApplicationContext) : null;
            case 23:
                return str.equals("SeeClapRelay") ? new RelayModule(reactApplicationContext) : null;
            case 24:
                return str.equals("PlaylistUrlTest") ? new PlaylistUrlTestModule(reactApplicationContext) : null;
            case 25:
                return str.equals("SeeClapTvAddServer") ? new TvAddServerModule(reactApplicationContext) : null;
            case 26:
                return str.equals("SeeClapDistribution") ? new DistributionModule(reactApplicationContext) : null;
            case 27:
                return str.equals("SeeClapPlaylistKeyBackup") ? new PlaylistKeyBackupModule(reactApplicationContext) : null;
            case 28:
                return str.equals("ProxyConfig") ? new ProxyConfigModule(reactApplicationContext) : null;
            case 29:
                return str.equals("NetProbe") ? new NetProbeModule(reactApplicationContext) : null;
            // Kind 6 also lands here, since it serves a view and not a module, so it answers null
            // for every name.
            default:
                return null;
        }
    }

    /**
     * Only kind 6 returns a view manager, a new one on each call, in a one-element immutable list;
     * every other kind returns an empty list and so registers no views.
     */
    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        if (this.kind != 6) {
            return Collections.emptyList();
        }
        // The library's C++ side, which applies the view's props, is loaded before its view is made.
        NitroImageOnLoad.initializeNative();
        return Collections.singletonList(new HybridNitroImageViewManager());
    }

    /**
     * For a handled kind, names exactly one module; the three false flags make it non-overriding,
     * created lazily and not a C++ module.
     */
    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        // Both are set by every handled case and read after the switch; the default case returns
        // early, so neither is read unset.
        String name;
        Class moduleClass;
        switch (this.kind) {
            case 0:
                name = "DohFetch";
                moduleClass = DohFetchModule.class;
                break;
            case 1:
                name = "SeeClapStorage";
                moduleClass = SeeClapStorageModule.class;
                break;
            case 18:
                name = "LocalDiagnosticAI";
                moduleClass = LocalDiagnosticAIModule.class;
                break;
            case 19:
                name = "SeeClapCast";
                moduleClass = CastModule.class;
                break;
            case 20:
                name = "SeeClapDiscovery";
                moduleClass = SeeClapDiscoveryModule.class;
                break;
            case 22:
                name = "SeeClapDeviceHandoff";
                moduleClass = DeviceHandoffModule.class;
                break;
            case 23:
                name = "SeeClapRelay";
                moduleClass = RelayModule.class;
                break;
            case 24:
                name = "PlaylistUrlTest";
                moduleClass = PlaylistUrlTestModule.class;
                break;
            case 25:
                name = "SeeClapTvAddServer";
                moduleClass = TvAddServerModule.class;
                break;
            case 26:
                name = "SeeClapDistribution";
                moduleClass = DistributionModule.class;
                break;
            case 27:
                name = "SeeClapPlaylistKeyBackup";
                moduleClass = PlaylistKeyBackupModule.class;
                break;
            case 28:
                name = "ProxyConfig";
                moduleClass = ProxyConfigModule.class;
                break;
            case 29:
                name = "NetProbe";
                moduleClass = NetProbeModule.class;
                break;
            // Kind 6 arrives here too, since its view comes from createViewManagers.
            default:
                // Libraries outside this build: no modules.
                return new ModuleInfoProvider(17);
        }
        // One module, stored under its name; TurboModule support is read from the class.
        HashMap map = new HashMap();
        // The map key and the info's name are the same string that getModule matches; for example
        // kind 28 stores "ProxyConfig" with ProxyConfigModule's class name.
        map.put(name, new ReactModuleInfo(name, moduleClass.getName(), false, false, false,
                ReactModuleInfo.classIsTurboModule(moduleClass)));
        return new PackageMapProvider(this.kind, map);
    }
}
