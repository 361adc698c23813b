package unnamed;

/**
 * A local reward grant of one session: who holds it, what it plays, the local_ command id that
 * names it to the player and the content state it draws time from. Only the source and the time of
 * the last fresh reward change after it is made.
 */
public final class GrantRecord {
    public final String uid;
    public final SessionToken account;
    public final String sessionId;
    public final String playlistDigest;
    public final String kind;
    public final String contentDigest;
    public String sourceDigest;
    public final String commandId;
    public final String contentId;
    public final double acceptedAtMs;
    /** The continuous time of the last fresh reward applied to this grant, or null before one. */
    public Double rewardedAt;

    public GrantRecord(String uid, SessionToken account, String sessionId, String playlistDigest, String kind,
            String contentDigest, String sourceDigest, String commandId, String contentId, double acceptedAtMs) {
        this.uid = uid;
        this.account = account;
        this.sessionId = sessionId;
        this.playlistDigest = playlistDigest;
        this.kind = kind;
        this.contentDigest = contentDigest;
        this.sourceDigest = sourceDigest;
        this.commandId = commandId;
        this.contentId = contentId;
        this.acceptedAtMs = acceptedAtMs;
    }
}
