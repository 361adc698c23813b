package unnamed;

/**
 * Null-safe equality.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Two nulls are equal; otherwise first.equals(second) decides. */
    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }
}
