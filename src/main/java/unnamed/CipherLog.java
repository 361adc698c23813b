package unnamed;

import android.util.Log;

/** Warnings of the crypto code; the caller goes on after logging. */
public final class CipherLog {
    private static final String TAG = "CipherLog";

    private CipherLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }
}
