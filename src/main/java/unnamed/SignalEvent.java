package unnamed;

/** One signal: whether the source is active now. */
public final class SignalEvent {
    public final boolean active;

    public SignalEvent(boolean active) {
        this.active = active;
    }
}
