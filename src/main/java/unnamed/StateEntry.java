package unnamed;

/** One state entry of a registry, made under a policy. */
public final class StateEntry {
    public final StateRegistry registry;
    public final EntryPolicy policy;

    public StateEntry(StateRegistry registry, EntryPolicy policy) {
        this.registry = registry;
        this.policy = policy;
    }
}
