package unnamed;

import android.util.Log;

/**
 * Writes network events (a name and what came with it) to the log under its tag. Logging is on
 * only while the tag is loggable at DEBUG, so callers check isEnabled before building payloads.
 */
public final class NetworkLogger {
    public static final String TAG = "NetworkLogger";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public void log(String event, LoggedPayload payload) {
        Log.d(TAG, event + ": " + payload);
    }
}
