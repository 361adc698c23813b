package unnamed;

import java.util.NoSuchElementException;

/** Failed element searches. The method always throws; the statement after a call is never reached. */
public final class NoSuchElements {
    private NoSuchElements() {
    }

    /** Throws NoSuchElementException with the given message. */
    public static void raise(String message) {
        throw new NoSuchElementException(message);
    }
}
