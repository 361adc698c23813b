package unnamed;

/** Gives the signal data its module holds. */
public final class SignalHolder implements ValueProvider3 {
    public final SignalModule holder;

    public SignalHolder(SignalModule holder) {
        this.holder = holder;
    }

    @Override
    public Object getValue() {
        return this.holder.value;
    }
}
