package unnamed;

/** Makes state entries. */
public final class StateEntries {
    private StateEntries() {
    }

    /** Makes an entry under policy, makes it the registry's current entry and returns it. */
    public static StateEntry create(StateRegistry registry, EntryPolicy policy) {
        StateEntry entry = new StateEntry(registry, policy);
        registry.setCurrent(entry);
        return entry;
    }
}
