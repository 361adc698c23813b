package unnamed;

import android.util.Log;

/** Reports failures that the caller handles by giving up (it returns null or an empty result). */
public final class IntrinsicsLogger {
    private static final String TAG = "SeeClap";

    private IntrinsicsLogger() {
    }

    /** Never returns: throws UnsupportedOperationException, as changing a read-only value does. */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** Never returns: throws NoSuchElementException with the message, as next() past the end does. */
    public static void report(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** Logs a failure that the caller recovers from, with its cause. */
    public static void warn(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    /** Logs a failure the caller cannot recover from (it gives up on the work), with its cause. */
    public static void log(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Logs the current failure with the calling method's name. */
    public static void logFailure() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "unknown";
        Log.w(TAG, "operation failed in " + where);
    }
}
