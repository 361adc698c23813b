package unnamed;

/** Settings of a web view provider request. */
public interface ProviderConfig {
}
