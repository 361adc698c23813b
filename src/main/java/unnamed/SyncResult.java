package unnamed;

/**
 * The outcome of one guide sync: programmes stored, when, programmes seen and malformed, bytes
 * received, and whether the new guide replaced the old one.
 */
public final class SyncResult {
    public final long programCount;
    public final long refreshedAt;
    public final long seen;
    public final long malformed;
    public final long receivedBytes;
    public final boolean swapped;

    public SyncResult(long programCount, long refreshedAt, long seen, long malformed, long receivedBytes,
                      boolean swapped) {
        this.programCount = programCount;
        this.refreshedAt = refreshedAt;
        this.seen = seen;
        this.malformed = malformed;
        this.receivedBytes = receivedBytes;
        this.swapped = swapped;
    }
}
