/*
 * On each get, fetches a ConfigHolder3 from the wrapped source and returns its config field.
 */
package unnamed;

public final class ConfigSupplier implements ProviderSource {
    public final ProviderSource source;

    public ConfigSupplier(ProviderSource providerSource) {
        this.source = providerSource;
    }

    @Override
    public final Config get() {
        return ((ConfigHolder3) this.source.get()).config;
    }
}
