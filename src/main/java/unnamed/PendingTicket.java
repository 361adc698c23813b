package unnamed;

import java.util.Map;

/**
 * A prepared challenge waiting for its proof: the claims the proof must carry, when it was made
 * (continuous ms) and whether a proof may be accepted for it at all.
 */
public final class PendingTicket {
    public final Map<String, String> claims;
    public final double createdAt;
    public final boolean acceptable;

    public PendingTicket(Map<String, String> claims, double createdAt, boolean acceptable) {
        this.claims = claims;
        this.createdAt = createdAt;
        this.acceptable = acceptable;
    }
}
