package unnamed;

/** Holds the providers of a module state and of the app's Context; getValue gives the state. */
public final class ModuleStateFactory implements ValueProvider3 {
    public final ValueProvider3 provider;
    public final ValueProvider3 contextProvider;

    public ModuleStateFactory(ValueProvider3 provider, ValueProvider3 contextProvider) {
        this.provider = provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object getValue() {
        return this.provider.getValue();
    }
}
