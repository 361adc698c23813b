package unnamed;

import android.util.Log;

/**
 * Failed requirements. Each report method always throws IllegalArgumentException with the given
 * message; the statement that follows a call is never reached. warn only logs.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void reportFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Same as reportFailure. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Logs message as a warning; the caller goes on. */
    public static void warn(String message) {
        Log.w("ErrorLog", message);
    }

    /** Logs message as an error; the caller goes on and returns its failure value. */
    public static void report(String message) {
        Log.e("ErrorLog", message);
    }

    /** Logs message as an error; the caller goes on and returns null. */
    public static void log(String message) {
        report(message);
    }

    /** A failed state check: throws IllegalStateException with the given message. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failure that should not happen: throws IllegalArgumentException with the given message. */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An illegal argument: throws IllegalArgumentException with the given message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A call with the wrong argument: throws IllegalArgumentException with the given message. */
    public static void error(String message) {
        illegalArgument(message);
    }
}
