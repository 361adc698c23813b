package unnamed;

import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;

public final class DummyLayoutHelperHolder {
    public final ScreenDummyLayoutHelper getInstance() {
        // Reads the weakly held instance; null once it has been collected or before one is made.
        return (ScreenDummyLayoutHelper) ScreenDummyLayoutHelper.getInstance();
    }
}
