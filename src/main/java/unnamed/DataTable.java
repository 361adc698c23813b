package unnamed;

/** A table of records, as a RecordSource hands it out. */
public interface DataTable {
}
