package unnamed;

/** A row offered to a {@link RowFilter}. */
public interface FilterRow {
}
