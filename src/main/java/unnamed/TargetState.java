package unnamed;

/** What the sync stage knows about one listen: its target id and data once assigned. */
public final class TargetState {
    public int targetId;
    public TargetData targetData;
}
