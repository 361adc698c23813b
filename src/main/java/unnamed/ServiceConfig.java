package unnamed;

/** Service config a ServiceModule provides; a ProviderTask of kind 4 reads it. */
public interface ServiceConfig {
}
