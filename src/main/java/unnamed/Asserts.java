package unnamed;

/** State assertions. */
public final class Asserts {
    private Asserts() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
