package unnamed;

/** The item a paged list keeps in place when it reloads: its key and its position in pixels. */
public final class AnchorItem {
    public final Integer key;
    public final int position;

    public AnchorItem(Integer key, int position) {
        this.key = key;
        this.position = position;
    }
}
