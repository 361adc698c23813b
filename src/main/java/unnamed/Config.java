package unnamed;

/**
 * The configuration object that ConfigHolder3 carries and ConfigSupplier provides. Its callers so
 * far only pass it on.
 */
public class Config {
}
