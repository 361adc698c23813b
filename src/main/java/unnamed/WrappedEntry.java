package unnamed;

/** An entry whose content is kept in a holder of its own, so it can be passed on unwrapped. */
public final class WrappedEntry {
    public final EntryContent content;

    public WrappedEntry(EntryContent content) {
        this.content = content;
    }
}
