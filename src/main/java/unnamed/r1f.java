package unnamed;

/** Internal consistency checks of the document store. */
public final class r1f {
    private r1f() {
    }

    /** Throws IllegalStateException with format filled from args when condition is false. */
    public static void b(String format, boolean condition, Object... args) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
