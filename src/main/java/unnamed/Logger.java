package unnamed;

import android.util.Log;

/** Logs a warning under a component's tag. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs message and what failed as a warning. */
    public static void warn(String message, Throwable failure) {
        Log.w("Logger", message, failure);
    }

    /** Logs message for information. */
    public static void info(String message) {
        Log.i("Logger", message);
    }
}
