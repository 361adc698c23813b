package unnamed;

/**
 * A read-only view of a StateCell: get() returns the cell's latest value.
 */
public final class StateSource {
    public final StateCell cell;

    public StateSource(StateCell cell) {
        this.cell = cell;
    }

    public final Object get() {
        return cell.current;
    }
}
