package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * The network code's log under the tag "Network". DEBUG turns on per-response lines; slow
 * responses are logged anyway. Messages are formatted with the US locale.
 */
public final class NetworkLog {
    public static final String TAG = "Network";
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    private NetworkLog() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
