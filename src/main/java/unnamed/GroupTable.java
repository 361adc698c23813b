package unnamed;

/**
 * A flat table of groups and their slots. Groups are records of {@link GroupTableUtils#FIELDS}
 * ints in {@link #groups}; their slots lie in {@link #slots}, each group's from its data anchor to
 * the next group's. Readers are counted while open.
 */
public final class GroupTable {
    public final int[] groups;
    public final int groupCount;
    public final Object[] slots;
    public final int slotsSize;
    public int openReaders;

    public GroupTable(int[] groups, int groupCount, Object[] slots, int slotsSize) {
        this.groups = groups;
        this.groupCount = groupCount;
        this.slots = slots;
        this.slotsSize = slotsSize;
    }

    public GroupReader openReader() {
        openReaders++;
        return new GroupReader(this);
    }

    void close(GroupReader reader) {
        if (reader.table != this || openReaders <= 0) {
            throw new IllegalStateException("Unexpected reader close()");
        }
        openReaders--;
    }
}
