package unnamed;

/**
 * Null-safe equality.
 */
public final class Equality {
    private Equality() {
    }

    /** Two nulls are equal; otherwise first.equals(second) decides. */
    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }

    /** Two nulls are equal; otherwise first.equals(second) decides. */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
