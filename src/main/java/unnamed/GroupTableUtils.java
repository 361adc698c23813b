package unnamed;

/**
 * Reads the group records of a {@link GroupTable}. Each group takes 5 ints: key, info, parent,
 * size and data anchor. The top three bits of info below the sign bit mark the utility slots a
 * group keeps in front of its own slots: a node, an object key and its data.
 */
public final class GroupTableUtils {
    public static final int FIELDS = 5;
    public static final int NODE_BIT = 1 << 30;
    public static final int OBJECT_KEY_BIT = 1 << 29;
    public static final int DATA_BIT = 1 << 28;

    private GroupTableUtils() {
    }

    public static int key(int[] groups, int group) {
        return groups[group * FIELDS];
    }

    public static int parent(int[] groups, int group) {
        return groups[group * FIELDS + 2];
    }

    public static int dataAnchor(int[] groups, int group) {
        return groups[group * FIELDS + 4];
    }

    public static boolean hasData(int[] groups, int group) {
        return (groups[group * FIELDS + 1] & DATA_BIT) != 0;
    }

    /** Index of the group's data slot: after its node and object key slots. */
    public static int dataIndex(int[] groups, int group) {
        int info = groups[group * FIELDS + 1];
        return dataAnchor(groups, group) + Integer.bitCount(info & (NODE_BIT | OBJECT_KEY_BIT));
    }

    /** Index of the group's first own slot: after all its utility slots. */
    public static int slotStart(int[] groups, int group) {
        int info = groups[group * FIELDS + 1];
        return dataAnchor(groups, group) + Integer.bitCount(info & (NODE_BIT | OBJECT_KEY_BIT | DATA_BIT));
    }
}
