package unnamed;

/** The source a DataProvider supplies. */
public interface SourceHandle {
}
