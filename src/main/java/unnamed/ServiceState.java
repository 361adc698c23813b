package unnamed;

/** Service state a ServiceModule provides; a ProviderTask of kind 3 reads it. */
public interface ServiceState {
}
