package unnamed;

/**
 * Argument checks that fail with an IllegalArgumentException naming what was wrong.
 */
public final class vp0 {
    private vp0() {
    }

    /**
     * Always throws; callers follow it with {@code throw null} for the compiler's sake.
     */
    public static void n(String what) {
        throw new IllegalArgumentException("Invalid " + what);
    }
}
