package unnamed;

/** One found entry: its index, the group it was found in and the item it matched, when known. */
public final class Entry {
    public final int index;
    public final Object group;
    public final Object item;

    public Entry(int index, Object group, Object item) {
        this.index = index;
        this.group = group;
        this.item = item;
    }
}
