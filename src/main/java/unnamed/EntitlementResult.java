package unnamed;

/**
 * What checking a playback entitlement token gave: EntitlementGranted, EntitlementPending or
 * EntitlementDenied (with its reason). The players switch on these three.
 */
public abstract class EntitlementResult {
    EntitlementResult() {
    }
}
