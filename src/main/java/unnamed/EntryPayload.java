package unnamed;

/** What an {@link OrderedEntry} carries; the ordering never looks at it. */
public interface EntryPayload {
}
