package unnamed;

/**
 * Null-safe equality checks.
 */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    /** Two nulls are equal; otherwise first.equals(second) decides. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Same test as areEqual. */
    public static boolean d(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Compares two ints: negative, zero or positive as first is below, equal to or above second. */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Throws for a late-initialized property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Same test as areEqual. */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
