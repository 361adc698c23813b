package unnamed;

/** Reads groups and slots of one {@link GroupTable}; close it when done. */
public final class GroupReader {
    public final GroupTable table;
    public final int[] groups;
    public final int groupsSize;
    public final Object[] slots;
    public final int slotsSize;
    public boolean closed;

    public GroupReader(GroupTable table) {
        this.table = table;
        this.groups = table.groups;
        this.groupsSize = table.groupCount;
        this.slots = table.slots;
        this.slotsSize = table.slotsSize;
    }

    public boolean hasGroupData(int group) {
        return GroupTableUtils.hasData(groups, group);
    }

    /** The group's data, or null when it has none. */
    public Object groupData(int group) {
        if (!hasGroupData(group)) {
            return null;
        }
        return slots[GroupTableUtils.dataIndex(groups, group)];
    }

    /** The index-th own slot of the group. */
    public Object slot(int group, int index) {
        int start = GroupTableUtils.slotStart(groups, group);
        int end = group + 1 < groupsSize ? GroupTableUtils.dataAnchor(groups, group + 1) : slotsSize;
        int at = start + index;
        return at < end ? slots[at] : null;
    }

    public int parent(int group) {
        return GroupTableUtils.parent(groups, group);
    }

    public int key(int group) {
        return GroupTableUtils.key(groups, group);
    }

    public void close() {
        if (!closed) {
            closed = true;
            table.close(this);
        }
    }
}
