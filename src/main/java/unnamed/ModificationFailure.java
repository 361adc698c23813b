package unnamed;

import java.util.ConcurrentModificationException;

/** Fails an iterator whose collection was changed by someone else meanwhile. */
public final class ModificationFailure {
    private ModificationFailure() {
    }

    public static void fail() {
        throw new ConcurrentModificationException();
    }
}
