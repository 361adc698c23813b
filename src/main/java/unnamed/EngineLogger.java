package unnamed;

import android.util.Log;

/** The measurement log, by level. */
public final class EngineLogger {
    public final LogChannel debug = new LogChannel(Log.DEBUG);
}
