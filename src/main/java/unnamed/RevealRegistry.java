package unnamed;

/**
 * Holds the one item being revealed. An entry older than maxAgeMs is dropped by prune. Callers
 * lock the registry for a read followed by a change.
 */
public final class RevealRegistry {
    public final Object clock;
    public final long maxAgeMs;
    public Object current;

    public RevealRegistry(TimeProvider clock, long maxAgeMs) {
        this.clock = clock;
        this.maxAgeMs = maxAgeMs;
    }

    /** Drops the current entry when it is older than maxAgeMs at time now. */
    public final synchronized void prune(long now) {
        RevealEntry entry = (RevealEntry) current;
        if (entry != null && now - entry.createdAt > maxAgeMs) {
            current = null;
        }
    }

    /** Moves entry to state; a revealed or cancelled entry counts as consumed. */
    public final synchronized void setState(RevealEntry entry, String state) {
        entry.state = state;
        entry.consumed = !state.equals("revealing");
    }

    /** Cancels and drops the current entry when it is the given item. */
    public final synchronized void cancel(int position, String playlistId, String itemId) {
        RevealEntry entry = (RevealEntry) current;
        if (entry != null && entry.playlistId.equals(playlistId) && entry.position != null
                && entry.position == position && java.util.Objects.equals(entry.itemId, itemId)) {
            setState(entry, "cancelled");
            current = null;
        }
    }

    public final synchronized void clear() {
        current = null;
    }
}
