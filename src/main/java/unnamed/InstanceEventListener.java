package unnamed;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;

import expo.modules.core.interfaces.ReactNativeHostHandler;

import java.util.List;

/**
 * Tells every host handler that the React instance was created, once its context is ready. The
 * host runs without developer support.
 */
public final class InstanceEventListener implements ReactInstanceEventListener {
    public final List<ReactNativeHostHandler> hostHandlers;

    public InstanceEventListener(List<ReactNativeHostHandler> hostHandlers) {
        this.hostHandlers = hostHandlers;
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        for (ReactNativeHostHandler handler : this.hostHandlers) {
            handler.onDidCreateReactInstance(false, context);
        }
    }
}
