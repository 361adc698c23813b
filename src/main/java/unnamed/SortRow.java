package unnamed;

/** One document as a sort sees it: its name (path) and its fields. */
public final class SortRow {
    public final String name;
    public final MapValue fields;

    public SortRow(String name, MapValue fields) {
        this.name = name;
        this.fields = fields;
    }
}
