package unnamed;

/** A registry once its components are filled in. */
public final class RegistryImpl extends Registry {
}
