package unnamed;

/** A log store together with the parser its events are replayed through. */
public final class EntryPair {
    public final Object store;
    public final Object parser;

    public EntryPair(Object store, Object parser) {
        this.store = store;
        this.parser = parser;
    }
}
