/*
 * Writes the event transport's errors to the Android log, all under one tag.
 */
package unnamed;

import android.util.Log;

/** Logging of the event transport. */
public final class TransportLog {
    private static final String TAG = "TransportRuntime";

    private TransportLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
