package unnamed;

/** The provider a {@link ValueProvider2} reads its value from. */
public interface ProviderHandle {
}
