package unnamed;

/**
 * Failed requirements. Each method always throws IllegalArgumentException with the given message;
 * the statement that follows a call is never reached.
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
}
