package unnamed;

/**
 * Where a cache session keeps its entries; the session only holds on to it.
 */
public interface CacheStorage {
}
