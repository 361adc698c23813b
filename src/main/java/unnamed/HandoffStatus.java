package unnamed;

/**
 * The handoff runtime as one module instance sees it: whether it owns the registry now, whether
 * this is the first bridge of the process, and whether it may reset the journal at bootstrap.
 */
public final class HandoffStatus {
    public final boolean ownerCurrent;
    public final boolean firstBridge;
    public final boolean mayReset;

    public HandoffStatus(boolean ownerCurrent, boolean firstBridge, boolean mayReset) {
        this.ownerCurrent = ownerCurrent;
        this.firstBridge = firstBridge;
        this.mayReset = mayReset;
    }
}
