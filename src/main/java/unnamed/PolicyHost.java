package unnamed;

/** What an upload policy reads: the engine's app store. */
public final class PolicyHost {
    public final AppStore store;

    public PolicyHost(AppStore store) {
        this.store = store;
    }
}
