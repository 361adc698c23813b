package unnamed;

/**
 * The one playlist back transition the app can run at a time, shared by the module, the starter,
 * the transition view and the back handling. pending is the live entry; ended entries move to
 * history with phase "disposed" and the reason they ended. An entry still live TIMEOUT_MS after it
 * began ends as "timeout" and waits in expired until flushTimeouts reports it. Callers lock this
 * object around reads and writes of pending, and call advanceClock first.
 */
public final class TransitionState {
    public static final long TIMEOUT_MS = 10000L;
    /** Ended ids kept so begin can refuse an id again. */
    public static final int HISTORY_LIMIT = 32;

    public IndexedSupplier clock;
    public PendingEntry pending;
    public EntryQueue history;
    public EntryQueue expired;
    public long nextToken;
    public long now;

    /** Moves the clock to now and ends a pending entry that has outlived TIMEOUT_MS. */
    public synchronized void advanceClock(long now) {
        this.now = now;
        PendingEntry entry = this.pending;
        if (entry != null && now - entry.startedAt >= TIMEOUT_MS) {
            this.expired.add(end(entry, "timeout"));
        }
    }

    /** The live entry's status, else the last ended one's (phase "disposed"), else null. */
    public synchronized TransitionStatus current() {
        advanceClock(this.clock.invoke());
        PendingEntry entry = this.pending;
        if (entry != null) {
            return new TransitionStatus(entry.id, entry.phase, null, entry.pendingBack);
        }
        return this.history.peekLast();
    }

    /** Ends the live entry if it is id's, with reason; false when id is not the live entry. */
    public synchronized boolean abort(String id, String reason) {
        advanceClock(this.clock.invoke());
        PendingEntry entry = this.pending;
        if (entry == null || !entry.id.equals(id)) {
            return false;
        }
        end(entry, reason);
        return true;
    }

    /** Ends entry, when it is still the live one, with reason. */
    public synchronized void cancelPending(PendingEntry entry, String reason) {
        if (this.pending == entry) {
            end(entry, reason);
        }
    }

    /**
     * The destination opened as openingSeq of id is done with the transition: the live entry ends
     * as "completed" when it is that opening.
     */
    public synchronized void completePending(String id, int openingSeq) {
        advanceClock(this.clock.invoke());
        PendingEntry entry = this.pending;
        if (entry != null && entry.id.equals(id) && entry.openingSeq != null && entry.openingSeq == openingSeq) {
            end(entry, "completed");
        }
    }

    /** Input is held back from the moment the transition view covers the screen until it ends. */
    public synchronized boolean blocksInput() {
        advanceClock(this.clock.invoke());
        PendingEntry entry = this.pending;
        return entry != null && !entry.phase.equals("pending");
    }

    private TransitionStatus end(PendingEntry entry, String reason) {
        TransitionStatus status = new TransitionStatus(entry.id, "disposed", reason, entry.pendingBack);
        this.pending = null;
        this.history.addBounded(status, HISTORY_LIMIT);
        return status;
    }
}
