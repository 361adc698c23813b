package unnamed;

import kotlin.Pair;

/**
 * The load state of one image slot of a poster card: the key it loads, how far that load got, how
 * many attempts it took, when a failed load may be tried again, and a token that goes up with every
 * start, so the answer of an older load can be told apart and dropped.
 */
public final class DeviceRegistry {
    /** Attempts a failed load gets in live mode before the slot gives up on its key. */
    public static final int MAX_ATTEMPTS = 3;
    /** The wait before the first retry; every further attempt doubles it. */
    public static final long RETRY_BASE_MS = 1000L;

    public ImageRequestKey key;
    public LoadStatus status = LoadStatus.EMPTY;
    public int attempts;
    public long retryAt;
    public long token;

    /** Marks the load with this token as failed and sets when it may be tried again. */
    public final boolean fail(long token, long now) {
        if (token != this.token || this.status != LoadStatus.PENDING) {
            return false;
        }
        this.status = LoadStatus.FAILED;
        this.retryAt = now + (RETRY_BASE_MS << Math.max(0, Math.min(this.attempts - 1, 16)));
        return true;
    }

    /** Marks the load with this token as shown; an older token changes nothing. */
    public final boolean succeed(long token) {
        if (token != this.token || this.status != LoadStatus.PENDING) {
            return false;
        }
        this.status = LoadStatus.LOADED;
        this.retryAt = 0L;
        return true;
    }

    /**
     * A failed load that still has attempts left: its token and the time it may run again. Null when
     * there is nothing to retry.
     */
    public final Pair<Long, Long> due(long now) {
        if (this.status != LoadStatus.FAILED || this.key == null || this.attempts >= MAX_ATTEMPTS) {
            return null;
        }
        return new Pair<>(this.token, Math.max(now, this.retryAt));
    }

    /**
     * The wait in milliseconds before the failed load with this token may be retried, or null when the
     * token is no longer current or the slot has nothing to retry.
     */
    public final Long claim(long token, long now) {
        if (token != this.token || due(now) == null) {
            return null;
        }
        return Math.max(0L, this.retryAt - now);
    }
}
