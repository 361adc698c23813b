package unnamed;

/**
 * Throws the exceptions that failed requirements end in.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Throws IllegalArgumentException with the given message; the caller's code after it never runs. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException with the given message, for a value read before it was set. */
    public static void checkInitialized(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws java.io.EOFException, undeclared, for a stream that ended before the data it must
     * hold; the caller's code after it never runs.
     */
    public static void endOfStream() {
        Preconditions2.<RuntimeException>throwUnchecked(new java.io.EOFException());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
