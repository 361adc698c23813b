package unnamed;

/** Hands on one provider; getValue gives what that provider gives. */
public final class ServiceModule implements ValueProvider3 {
    public final ValueProvider3 provider;

    public ServiceModule(ValueProvider3 provider) {
        this.provider = provider;
    }

    @Override
    public Object getValue() {
        return this.provider.getValue();
    }
}
