package unnamed;

import com.facebook.react.bridge.ReactContext;

/**
 * Adds nothing and passes the ReactContext and int straight to ContextBoundView.
 */
public final class ReactBaseView extends ContextBoundView {
    public ReactBaseView(ReactContext reactContext, int i) {
        super(reactContext, i);
    }
}
