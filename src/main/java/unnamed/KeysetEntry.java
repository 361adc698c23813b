package unnamed;

/** One key of a keyset. */
public final class KeysetEntry {
    private final KeyData key;

    public KeysetEntry(KeyData key) {
        this.key = key;
    }

    public KeyData getKey() {
        return key;
    }
}
