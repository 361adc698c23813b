package unnamed;

/** A media entry and its type bits (see ContentChecks). */
public final class MediaEntry {
    public final int type;

    public MediaEntry(int type) {
        this.type = type;
    }
}
