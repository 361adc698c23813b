package unnamed;

/** Checks of the sync tree's own state; a failed one is a bug, not a user error. */
public final class Assertions {
    private Assertions() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
