package unnamed;

import android.util.Log;

/** Debug logging under one tag; LEVEL is the lowest android.util.Log priority written. */
public final class DebugLog {
    private static final String TAG = "DebugLog";
    public static int LEVEL = Log.INFO;

    private DebugLog() {
    }

    public static void error(String message, Throwable error) {
        if (LEVEL <= Log.ERROR) {
            Log.e(TAG, message, error);
        }
    }

    public static void warning(String message) {
        if (LEVEL <= Log.WARN) {
            Log.w(TAG, message);
        }
    }
}
