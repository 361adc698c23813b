package unnamed;

/** A point in time (System.nanoTime) by which a call must end. */
public final class CallDeadline {
    public final long deadlineNanos;

    public CallDeadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public final boolean isExpired() {
        return System.nanoTime() - deadlineNanos >= 0L;
    }
}
