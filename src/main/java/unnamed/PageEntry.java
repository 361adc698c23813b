package unnamed;

/** One entry of a paged list: its index, its value (null for a placeholder) and its key. */
public final class PageEntry {
    public final int index;
    public final Object value;
    public final Integer key;

    public PageEntry(int index, Object value, Integer key) {
        this.index = index;
        this.value = value;
        this.key = key;
    }
}
