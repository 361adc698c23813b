/*
 * A value object made of two flags about a snapshot's state; equality, hashing and the text form
 * all derive from both flags and nothing else.
 */
package unnamed;

/** Whether a snapshot has local writes not yet acknowledged, and whether it came from the cache. */
public final class SnapshotMetadata {
    public final boolean hasPendingWrites;
    public final boolean isFromCache;

    public SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotMetadata && hasPendingWrites == ((SnapshotMetadata) o).hasPendingWrites && isFromCache == ((SnapshotMetadata) o).isFromCache;
    }

    @Override
    public int hashCode() {
        // The hash is one of 0, 1, 31 or 32, so each of the four flag combinations gets its own
        // value: pending writes read from the cache give 32.
        return (hasPendingWrites ? 1 : 0) * 31 + (isFromCache ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=" + hasPendingWrites + ", isFromCache=" + isFromCache + "}";
    }
}
