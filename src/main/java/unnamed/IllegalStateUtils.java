package unnamed;

/**
 * Failed state checks. Each method always throws IllegalStateException; callers follow the call
 * with {@code throw null} for the compiler's sake.
 */
public final class IllegalStateUtils {
    private IllegalStateUtils() {
    }

    public static void a() {
        throw new IllegalStateException("Check failed.");
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
