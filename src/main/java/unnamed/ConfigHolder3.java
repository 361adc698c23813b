package unnamed;

/**
 * Module that carries the Config handed to it; ConfigSupplier reads the field.
 */
public final class ConfigHolder3 {
    public final Config config;

    public ConfigHolder3(Config config) {
        this.config = config;
    }
}
