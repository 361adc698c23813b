package unnamed;

/** Turns a key into the record that stores it. */
public interface RecordConverter {
    Object toRecord(KeyMessage key);
}
