package unnamed;

import android.util.Log;

/** Logs a warning under a component's tag. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
