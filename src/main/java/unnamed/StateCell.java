package unnamed;

/**
 * Holds the latest value of some state; writers replace current, readers see the latest.
 */
public final class StateCell {
    public volatile Object current;

    public StateCell(Object initial) {
        this.current = initial;
    }

    /** A read-only view of this cell (MultiTaskInvoker case 12). */
    public final StateSource source() {
        return (StateSource) new MultiTaskInvoker(this, 12).invoke();
    }
}
