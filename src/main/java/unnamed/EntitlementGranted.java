package unnamed;

/** The token was accepted; the players arm their deadline timer and go on. */
public final class EntitlementGranted extends EntitlementResult {
    public EntitlementGranted() {
    }
}
