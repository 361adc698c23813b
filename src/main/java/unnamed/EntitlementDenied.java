package unnamed;

/** The token was refused; reason says why ("expired" is the one reason the players tell apart). */
public final class EntitlementDenied extends EntitlementResult {
    public final String reason;

    public EntitlementDenied(String reason) {
        this.reason = reason;
    }
}
