package unnamed;

/**
 * The live playlist transition: when it began (uptime ms), its begin token and id, and its phase
 * (pending, expanding, covered, committing, selected). openingSeq is the destination opening bound
 * to it; pendingBack records a back press that waits for the destination; a covered entry marked
 * ready is not handed to consumeCovered.
 */
public final class PendingEntry {
    public final long startedAt;
    public final long token;
    public final String id;
    public String phase = "pending";
    public Integer openingSeq;
    public boolean pendingBack;
    public boolean ready;

    public PendingEntry(long startedAt, long token, String id) {
        this.startedAt = startedAt;
        this.token = token;
        this.id = id;
    }
}
