package unnamed;

import android.util.Log;

/** Logs failures that the caller steps over. */
public final class Log2 {
    private static final String TAG = "SeeClap";

    private Log2() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
