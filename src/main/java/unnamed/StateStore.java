package unnamed;

/** The stored state of a filtered list: the items bound so far. */
public final class StateStore {
    public final ItemCache cache = new ItemCache();
}
