package unnamed;

import java.util.NoSuchElementException;

/** Fails an iterator asked for an element it does not have. */
public final class EntitlementFailure {
    private EntitlementFailure() {
    }

    public static void fail() {
        throw new NoSuchElementException();
    }
}
