package unnamed;

/** Fails an iterator's remove() that does not follow a next(). */
public final class RemoveFailure {
    private RemoveFailure() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
