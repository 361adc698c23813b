package unnamed;

/** Where a composer stands: parent is the id of the group it is in. */
public final class SlotCursor {
    public int parent = -1;
}
