package unnamed;

/** Holds the provider of a set of signal tasks; getValue gives that set. */
public final class SetHolder implements ValueProvider3 {
    public final ValueProvider3 setProvider;

    public SetHolder(ValueProvider3 setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public Object getValue() {
        return this.setProvider.getValue();
    }
}
