/*
 * Supplies a React host with what it builds an instance from, answering each ReactHostDelegate
 * query from the values given at construction; only the runtime factory is made anew on each call.
 * The bundle loader needs a live context and then asks the host handlers in list order, falling
 * back to the configured asset path. An instance exception reaches every handler together with one
 * developer-support flag, taken from the first handler that states one.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import com.facebook.react.runtime.BindingsInstaller;
import com.facebook.react.runtime.JSRuntimeFactory;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.runtime.hermes.HermesInstance;

import expo.modules.core.interfaces.ReactNativeHostHandler;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * What the React host is built from: the app's packages, the JS entry module and the bundle,
 * loaded from the assets unless a host handler names another bundle file or asset. The context is
 * held weakly. Host handlers hear of instance exceptions; without any, the exception is thrown.
 */
public final class ReactInstanceConfig implements ReactHostDelegate {
    /**
     * The context is resolved only when a bundle loader is asked for; if it has been collected by
     * then, getJsBundleLoader throws IllegalStateException.
     */
    private final WeakReference<Context> weakContext;
    private final List<ReactPackage> packageList;
    private final String jsMainModulePath;
    private final String jsBundleAssetPath;
    private final List<ReactNativeHostHandler> hostHandlers;
    /**
     * Created once per config; every call to getTurboModuleManagerDelegateBuilder returns this
     * same builder.
     */
    private final ReactPackageTurboModuleManagerDelegate.Builder turboModuleManagerDelegateBuilder =
            new DefaultTurboModuleManagerDelegate.Builder();

    public ReactInstanceConfig(WeakReference<Context> weakContext, List<ReactPackage> packageList,
            String jsMainModulePath, String jsBundleAssetPath, List<ReactNativeHostHandler> hostHandlers) {
        this.weakContext = weakContext;
        this.packageList = packageList;
        this.jsMainModulePath = jsMainModulePath;
        this.jsBundleAssetPath = jsBundleAssetPath;
        this.hostHandlers = hostHandlers;
    }

    @Override
    public String getJsMainModulePath() {
        return this.jsMainModulePath;
    }

    /** No extra bindings are installed into the JS runtime. */
    @Override
    public BindingsInstaller getBindingsInstaller() {
        return null;
    }

    @Override
    public List<ReactPackage> getReactPackages() {
        return this.packageList;
    }

    @Override
    public JSRuntimeFactory getJsRuntimeFactory() {
        // A new HermesInstance on each call; none is kept.
        return new HermesInstance();
    }

    @Override
    public JSBundleLoader getJsBundleLoader() {
        Context context = this.weakContext.get();
        if (context == null) {
            throw new IllegalStateException("Unable to get concrete Context");
        }
        // The first handler that names a bundle file wins; then the first that names an asset.
        for (ReactNativeHostHandler handler : this.hostHandlers) {
            String bundleFile = handler.getJSBundleFile(false);
            if (bundleFile != null) {
                if (bundleFile.startsWith("assets://")) {
                    return JSBundleLoader.createAssetLoader(context, bundleFile, true);
                }
                return JSBundleLoader.createFileLoader(bundleFile);
            }
        }
        String assetPath = this.jsBundleAssetPath;
        for (ReactNativeHostHandler handler : this.hostHandlers) {
            String assetName = handler.getBundleAssetName(false);
            if (assetName != null) {
                assetPath = assetName;
                break;
            }
        }
        return JSBundleLoader.createAssetLoader(context, "assets://" + assetPath, true);
    }

    @Override
    public ReactPackageTurboModuleManagerDelegate.Builder getTurboModuleManagerDelegateBuilder() {
        return this.turboModuleManagerDelegateBuilder;
    }

    @Override
    public void handleInstanceException(Exception error) {
        // With no handlers the error is rethrown as is when unchecked, else wrapped in a
        // RuntimeException, so it is never dropped.
        if (this.hostHandlers.isEmpty()) {
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            throw new RuntimeException(error);
        }
        // Stays false when no handler gives an answer; the first non-null answer wins and later
        // handlers are not asked.
        boolean useDeveloperSupport = false;
        for (ReactNativeHostHandler handler : this.hostHandlers) {
            Boolean handlerSupport = handler.getUseDeveloperSupport();
            if (handlerSupport != null) {
                useDeveloperSupport = handlerSupport;
                break;
            }
        }
        // Every handler is told, including those that gave no developer-support answer.
        for (ReactNativeHostHandler handler : this.hostHandlers) {
            handler.onReactInstanceException(useDeveloperSupport, error);
        }
    }
}
