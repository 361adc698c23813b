package unnamed;

import java.util.Map;

/**
 * An accepted proof behind a playback handle: the claims it was issued for, the verified token
 * and the two continuous-time deadlines (ms) it stays valid until, the proof's and the session's.
 */
public final class RewardEntry {
    public final Map<String, String> claims;
    public final TokenWindow token;
    public final double proofDeadline;
    public final double sessionDeadline;

    public RewardEntry(Map<String, String> claims, TokenWindow token, double proofDeadline, double sessionDeadline) {
        this.claims = claims;
        this.token = token;
        this.proofDeadline = proofDeadline;
        this.sessionDeadline = sessionDeadline;
    }
}
