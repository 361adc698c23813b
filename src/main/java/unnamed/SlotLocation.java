package unnamed;

/** Where a value sits in a group table: the group, and its slot there (null for the group's data). */
public final class SlotLocation {
    public final int group;
    public final Integer slotIndex;

    public SlotLocation(int group, Integer slotIndex) {
        this.group = group;
        this.slotIndex = slotIndex;
    }
}
