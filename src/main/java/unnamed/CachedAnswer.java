package unnamed;

import java.util.List;

/**
 * A cached DNS answer: the addresses and the session-clock time at which they stop being valid.
 */
public final class CachedAnswer {
    public final long expiresAt;
    public final List addresses;

    public CachedAnswer(long expiresAt, List addresses) {
        this.expiresAt = expiresAt;
        this.addresses = addresses;
    }
}
