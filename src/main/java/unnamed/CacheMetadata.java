package unnamed;

/**
 * What a cache session knows about its stored entries once it has read them.
 */
public interface CacheMetadata {
}
