package unnamed;

/** Told about hits, misses, writes and evictions of an image cache. */
public interface CacheEventSink {
}
