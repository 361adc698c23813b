package unnamed;

/** Keeps the current state entry, or none. */
public final class StateRegistry {
    private StateEntry current;

    /** The current entry, or null when there is none. */
    public StateEntry getCurrent() {
        return current;
    }

    public void setCurrent(StateEntry entry) {
        this.current = entry;
    }
}
