package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Picks the caches to delete, given every cache by name (the one being written included).
 */
public interface EvictionPolicy {
    Collection<CacheRecord> invoke(Map<String, CacheRecord> caches);
}
