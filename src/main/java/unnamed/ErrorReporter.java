package unnamed;

import android.util.Log;

/** Reports an error that the caller recovers from: logged as a warning, with its cause. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
