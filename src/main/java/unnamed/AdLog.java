package unnamed;

import android.util.Log;

/**
 * The ads code's log, under the tag "Ads". level is the lowest android.util.Log priority that is
 * written; debug lines are dropped until it is lowered to Log.DEBUG.
 */
public final class AdLog {
    public static final String TAG = "Ads";
    public static volatile int level = Log.INFO;

    private AdLog() {
    }

    public static void debug(String message) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (level <= Log.INFO) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (level <= Log.WARN) {
            Log.w(TAG, message);
        }
    }

    public static void error(String message, Throwable error) {
        if (level <= Log.ERROR) {
            Log.e(TAG, message, error);
        }
    }

    /** Logs a failure with its cause at error level. */
    public static void logFailure(String message, Throwable error) {
        error(message, error);
    }
}
