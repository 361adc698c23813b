package unnamed;

/** One item of a list being built. */
public final class ListItem {
    public final Object value;

    public ListItem(Object value) {
        this.value = value;
    }
}
