package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One composition's group table, whether it is tracking reads, and the composition it is nested
 * in with the group it sits at there.
 */
public final class CompositionData {
    public final GroupTable table;
    public final CompositionData parent;
    public final int parentGroup;
    public volatile boolean isTracking;

    public CompositionData(GroupTable table, CompositionData parent, int parentGroup) {
        this.table = table;
        this.parent = parent;
        this.parentGroup = parentGroup;
    }

    /** The path from this composition's place in its parent up to the root composition. */
    public List contextEntries() {
        CompositionData outer = parent;
        if (outer == null) {
            return Collections.emptyList();
        }
        GroupReader reader = outer.table.openReader();
        ArrayList entries;
        try {
            entries = PathCollector.collect(reader, parentGroup, null);
        } finally {
            reader.close();
        }
        return ListUtils.plus(entries, outer.contextEntries());
    }
}
