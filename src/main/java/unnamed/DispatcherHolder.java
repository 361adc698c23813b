package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The one service engine, on the shared background pool with the default settings. */
public final class DispatcherHolder {
    public static final ThreadEngine engine = new ThreadEngine(Dispatchers.getDefault(), EngineDefaults.settings);

    private DispatcherHolder() {
    }
}
