package unnamed;

/**
 * Hands out fresh random ids.
 */
public final class UuidSource {
    /** A new random UUID in its 36-character hyphenated form. */
    public final String next() {
        return (String) new MultiTaskInvoker(this, 13).invoke();
    }
}
