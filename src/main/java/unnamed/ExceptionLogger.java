package unnamed;

import android.util.Log;

/** Logs an exception that the caller recovers from by skipping its work. */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, "Recovered from " + throwable.getClass().getName(), throwable);
    }
}
