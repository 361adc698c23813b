package unnamed;

/**
 * Throws the standard failures of a failed check or requirement. Callers write "throw null" after
 * each call so the compiler sees the path end.
 */
public final class Failures {
    private Failures() {
    }

    /** A failed state check: throws IllegalStateException("Check failed."). */
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    /** A failed requirement on the input: throws IllegalArgumentException("Failed requirement."). */
    public static void raise() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    /** A failed requirement with its own message: throws IllegalArgumentException(message). */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed state check with its own message: throws IllegalStateException(message). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed state check of Kotlin's error(): throws IllegalStateException(message). */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A property accessor was given an index it does not have: throws IllegalArgumentException. */
    public static void unknownIndex(String index) {
        throw new IllegalArgumentException("Unknown property index: " + index);
    }

    /** A failed requirement: throws IllegalArgumentException(prefix + subject + suffix). */
    public static void illegalArgument(Object subject, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + subject + suffix);
    }

    /** A failed requirement with its own message: throws IllegalArgumentException(message). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws UnsupportedOperationException. */
    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /** A failed cryptographic operation: throws GeneralSecurityException(message), undeclared. */
    public static void securityFailure(String message) {
        Failures.<RuntimeException>sneakyThrow(new java.security.GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
