package unnamed;

/** A module given one piece of signal data. */
public final class SignalModule {
    public final SignalData value;

    public SignalModule(SignalData value) {
        this.value = value;
    }
}
