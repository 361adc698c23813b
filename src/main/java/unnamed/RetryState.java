/*
 * Mutable per-key state for one retry cycle. The constructor fixes the timing and retry limits,
 * reset starts a new cycle for an event, and withKey swaps the key while reporting whether it
 * changed.
 */
package unnamed;

public final class RetryState {
    public int count;
    public long eventTime;
    public boolean flushed;
    public final long jitterMs;
    public String key;
    public final long startTime;
    public final long timeoutMs;
    public boolean active = true;
    public long lastSentTime = -1;
    public long lastEventTime = -1;
    public final int maxAttempts;
    public final int maxRetries;
    public final int minRetries;
    public boolean persistent;
    public int retryCount;
    public int sequence;
    public final long maxDelayMs;
    public final long baseDelayMs;
    public boolean dirty;
    public boolean pending;

    public RetryState(long startTime, long timeoutMs, long jitterMs, long maxDelayMs, int maxRetries, int minRetries, long baseDelayMs) {
        this.startTime = startTime;
        this.timeoutMs = timeoutMs;
        this.jitterMs = jitterMs;
        this.maxDelayMs = maxDelayMs;
        this.maxRetries = maxRetries;
        this.minRetries = minRetries;
        this.baseDelayMs = baseDelayMs;
        // Fixed at 2 whatever the arguments.
        this.maxAttempts = 2;
    }

    /**
     * Returns a request carrying the key only when it differs from the stored one, and null when
     * they are equal; either way the key becomes the stored key. A null key throws
     * NullPointerException from equals.
     */
    public final KeyedRequest withKey(String key, NextStep nextStep) {
        boolean equals = key.equals(this.key);
        this.key = key;
        return new KeyedRequest(equals ? null : key, false, nextStep);
    }

    /**
     * Clears the per-cycle counters and flags and sets the key, event time and persistence.
     * lastSentTime and the final limits keep their values.
     */
    public final void reset(long eventTime, String key, boolean persistent) {
        this.eventTime = eventTime;
        this.key = key;
        this.pending = false;
        this.count = 0;
        this.retryCount = 0;
        this.flushed = false;
        this.active = true;
        this.persistent = persistent;
        this.sequence = 0;
        this.lastEventTime = -1L;
        this.dirty = false;
    }
}
