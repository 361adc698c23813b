package unnamed;

/**
 * The retry state of one request: the timeout of the next attempt and the retries made so far.
 * MultiRoleHandler.create raises the count and doubles the timeout after each failure.
 */
public final class BackoffPolicy {
    public int timeoutMs;
    public int retryCount;

    public BackoffPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
