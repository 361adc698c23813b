package unnamed;

/** The token could not be decided yet; the players go on and check again after their retry delay. */
public final class EntitlementPending extends EntitlementResult {
    public EntitlementPending() {
    }
}
