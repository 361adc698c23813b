package unnamed;

/** Internal consistency checks. */
public final class c8k {
    private c8k() {
    }

    /** Throws IllegalStateException with the message when the condition does not hold. */
    public static void e(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
