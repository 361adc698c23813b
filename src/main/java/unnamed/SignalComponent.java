package unnamed;

/** Collects ad signals from a source inside the given runtime host. */
public final class SignalComponent {
    public final SignalSource source;
    public final RuntimeHost runtime;

    public SignalComponent(SignalSource source, RuntimeHost runtime) {
        this.source = source;
        this.runtime = runtime;
    }
}
