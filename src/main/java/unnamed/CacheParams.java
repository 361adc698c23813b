package unnamed;

/**
 * Size limits of an in-memory image cache: the total size and entry count it may hold, the size
 * of its eviction queue, and the largest single entry it accepts (all sizes in bytes).
 */
public final class CacheParams {
    public final int maxCacheSize;
    public final int maxCacheEntries;
    public final int maxEvictionQueueSize;
    public final int maxCacheEntrySize;

    public CacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize, int maxCacheEntrySize) {
        this.maxCacheSize = maxCacheSize;
        this.maxCacheEntries = maxCacheEntries;
        this.maxEvictionQueueSize = maxEvictionQueueSize;
        this.maxCacheEntrySize = maxCacheEntrySize;
    }
}
