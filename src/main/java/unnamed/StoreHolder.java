package unnamed;

/** Holds the log store that a deferred database step works on. */
public final class StoreHolder {
    public final Object store;

    public StoreHolder(Object store) {
        this.store = store;
    }
}
