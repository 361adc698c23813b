package unnamed;

import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;

public final class DummyLayoutHelperHolder {
    public final ScreenDummyLayoutHelper getInstance() {
        // Reads the value held in Y and casts it; any other type throws ClassCastException.
        return (ScreenDummyLayoutHelper) ScreenDummyLayoutHelper.Y.get();
    }
}
