/*
 * Event emitter bound to a React context and an integer passed through to BaseEventEmitter.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.swmansion.rnscreens.gamma.common.event.BaseEventEmitter;

public final class SegmentViewHost extends BaseEventEmitter {
    public SegmentViewHost(ReactContext reactContext, int i) {
        super(reactContext, i);
    }
}
