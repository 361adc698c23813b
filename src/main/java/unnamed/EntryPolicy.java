package unnamed;

/** How a state entry is kept. */
public enum EntryPolicy {
    DEFAULT
}
