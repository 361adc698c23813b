package unnamed;

/** Reports a null element where none may be: throws NullPointerException with the message. */
public final class NullElements {
    private NullElements() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
