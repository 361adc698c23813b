package unnamed;

/** Argument and state checks. */
public final class Checks {
    private Checks() {
    }

    /** Two nulls are equal; otherwise first.equals(second) decides. */
    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }
}
