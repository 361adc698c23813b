package unnamed;

/**
 * A retry waiting to run; null when none is pending.
 */
public final class PendingRunnableHolder {
    public Runnable pending;
}
