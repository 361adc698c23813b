package unnamed;

import com.facebook.react.bridge.ReactContext;

public final class SegmentViewHost extends BaseReactView {
    public SegmentViewHost(ReactContext reactContext, int i) {
        super(reactContext, i);
    }
}
