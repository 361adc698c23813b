package unnamed;

import android.util.Log;

/** Reports a failure that the caller goes on past, as a warning in the log. */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void report(String message) {
        Log.w("StreamSource", message);
    }
}
