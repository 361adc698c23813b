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

    /** Throws NullPointerException, its message the template with %s filled by arg, when reference is null. */
    public static <T> T checkNotNull(T reference, Object arg, String template) {
        return com.google.common.base.Preconditions.checkNotNull(reference, template, arg);
    }

    /** Throws IllegalStateException when the state is not as expected. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Throws IllegalStateException with the message when the state is not as expected. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
