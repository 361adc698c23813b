package unnamed;

/** Where a value came from: a name and the time it was made, in ms since the epoch. */
public final class SourceInfo {
    public final String name;
    public final long createdAtMs;

    public SourceInfo(String name, long createdAtMs) {
        this.name = name;
        this.createdAtMs = createdAtMs;
    }
}
