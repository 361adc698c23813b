package unnamed;

/** Builds the registry the first time it is needed. */
public interface RegistryFactory {
    Registry create();
}
