package unnamed;

/**
 * The remaining rewarded time of one content id and what was last observed of its playback. Times
 * are continuous milliseconds; position is in seconds, null before the first observation.
 * ownerKey is the session key that draws on this time, empty when no session does.
 */
public final class RewardState {
    public double remainingMs;
    public String ownerKey = "";
    /** When time was last settled. */
    public double tickAt;
    /** When playback was last observed (or observation last restarted). */
    public double seenAt;
    public Double position;
    public boolean playing;
    /** Whether time counts down between observations. */
    public boolean accruing;
    /** Whether playback has been observed since observation last restarted. */
    public boolean observed;
}
