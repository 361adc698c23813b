package unnamed;

/**
 * Where the device-handoff journal is kept; hasJournal() tells whether a journal is stored now.
 */
public interface JournalStore {
    boolean hasJournal();
}
