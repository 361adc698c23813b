package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.swmansion.rnscreens.gamma.common.event.BaseEventEmitter;

/**
 * Adds nothing and passes the ReactContext and int straight to BaseEventEmitter.
 */
public final class ReactBaseView extends BaseEventEmitter {
    public ReactBaseView(ReactContext reactContext, int i) {
        super(reactContext, i);
    }
}
