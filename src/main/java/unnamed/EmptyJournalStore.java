package unnamed;

/**
 * A journal store that holds nothing: stands in for a journal that could not be read.
 */
public final class EmptyJournalStore implements JournalStore {
    @Override
    public boolean hasJournal() {
        return false;
    }
}
