package unnamed;

/** The key of a value in a cache of created values; only used as a map key. */
public interface CacheKey {
}
