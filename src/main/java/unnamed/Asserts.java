package unnamed;

/** State assertions. */
public final class Asserts {
    private Asserts() {
    }

    /** Throws IllegalStateException when the state is not as expected. */
    public static void requireState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
