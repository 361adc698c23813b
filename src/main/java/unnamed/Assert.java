package unnamed;

/** Internal consistency checks; a failed one is a bug, reported as AssertionError. */
public final class Assert {
    private Assert() {
    }

    public static AssertionError fail(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }

    public static AssertionError fail(String format, Object... args) {
        throw fail(String.format(format, args));
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw fail(message);
        }
    }
}
