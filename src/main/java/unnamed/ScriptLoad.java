package unnamed;

import android.content.res.AssetManager;

import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.runtime.ReactInstance;

import java.lang.reflect.Constructor;

/**
 * The bundle-loading delegate of a React instance (kind 27, the only kind): a JSBundleLoader hands
 * it the script to load, and it passes each call on to the delegate React Native's
 * ReactInstance.loadJSBundle builds, which loads into the instance's JS runtime. That delegate's
 * class is not public, so it is built reflectively.
 */
public final class ScriptLoad implements JSBundleLoaderDelegate {
    private static final String DELEGATE_CLASS = "com.facebook.react.runtime.ReactInstance$loadJSBundle$1";

    public final ReactInstance instance;
    public final int kind;
    private final JSBundleLoaderDelegate delegate;

    public ScriptLoad(ReactInstance instance, int kind) {
        if (kind != 27) {
            throw new IllegalArgumentException("Unknown script load kind " + kind);
        }
        this.instance = instance;
        this.kind = kind;
        try {
            Constructor<?> constructor = Class.forName(DELEGATE_CLASS).getDeclaredConstructor(ReactInstance.class);
            constructor.setAccessible(true);
            this.delegate = (JSBundleLoaderDelegate) constructor.newInstance(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load bundles into the React instance", e);
        }
    }

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, boolean loadSynchronously) {
        delegate.loadScriptFromAssets(assetManager, assetUrl, loadSynchronously);
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        delegate.loadScriptFromFile(fileName, sourceURL, loadSynchronously);
    }

    @Override
    public void loadSplitBundleFromFile(String fileName, String sourceURL) {
        delegate.loadSplitBundleFromFile(fileName, sourceURL);
    }

    @Override
    public void setSourceURLs(String deviceURL, String remoteURL) {
        delegate.setSourceURLs(deviceURL, remoteURL);
    }
}
