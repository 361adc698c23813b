package unnamed;

/** What a {@link WrappedEntry} carries. */
public final class EntryContent {
    public final Object value;

    public EntryContent(Object value) {
        this.value = value;
    }
}
