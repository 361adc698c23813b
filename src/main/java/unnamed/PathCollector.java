package unnamed;

import java.util.ArrayList;

/** Builds the path to a location in a group table. */
public final class PathCollector {
    private PathCollector() {
    }

    /**
     * The slot location first, then the keys of its group and of every enclosing group, innermost
     * first, up to the root.
     */
    public static ArrayList collect(GroupReader reader, int group, Integer slotIndex) {
        ArrayList entries = new ArrayList<>();
        entries.add(new SlotLocation(group, slotIndex));
        int current = group;
        while (current >= 0 && current < reader.groupsSize) {
            entries.add(reader.key(current));
            int parent = reader.parent(current);
            if (parent == current) {
                break;
            }
            current = parent;
        }
        return entries;
    }
}
