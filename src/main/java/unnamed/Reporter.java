package unnamed;

import android.util.Log;

/** Reports a message under a handler's tag in the log. */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String handler, String message) {
        Log.w(handler, message);
    }
}
