package unnamed;

/**
 * One operation that is under way: inFlight holds the work it waits on, cleared when that work
 * ends or the operation completes; complete() takes effect once.
 */
public final class PendingOperation {
    public volatile Object inFlight;
    public boolean completed;

    /** Marks the operation done and drops the work it waited on; a second call does nothing. */
    public final synchronized void complete() {
        if (completed) {
            return;
        }
        completed = true;
        inFlight = null;
    }
}
