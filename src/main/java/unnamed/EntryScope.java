package unnamed;

/** What a disposable effect runs in: the key it runs for. */
public final class EntryScope {
    public final Object key;

    public EntryScope(Object key) {
        this.key = key;
    }
}
