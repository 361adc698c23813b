package unnamed;

/**
 * The range a node reports: its start and end, and whether a new range is still waiting to be
 * applied.
 */
public final class RangeState {
    public boolean pending;
    public long start;
    public long end;
}
