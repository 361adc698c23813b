package unnamed;

import android.util.Log;

/** Whether the camera pipe's debug logging ("CXCP") is on. */
public final class Debug {
    private Debug() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable("CXCP", Log.DEBUG);
    }
}
