package unnamed;

/**
 * Joins a host view to the autofill manager it reports to.
 */
public final class AutofillBridge {
    public final SystemServiceHolder managerHolder;
    public final AutofillHostView hostView;

    public AutofillBridge(SystemServiceHolder managerHolder, AutofillHostView hostView) {
        this.managerHolder = managerHolder;
        this.hostView = hostView;
    }
}
