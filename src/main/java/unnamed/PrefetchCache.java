package unnamed;

import androidx.media3.datasource.cache.SimpleCache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The disk prefetch cache shared by the player views: one SimpleCache, made at most once, and the
 * prefetch tasks running on it by source URI. Readers such as the thumbnail extractor find a
 * source's task here and read what it has fetched.
 */
public final class PrefetchCache {
    public static final PrefetchCache INSTANCE = new PrefetchCache();

    /** The shared cache; null until a player view makes it. */
    public static volatile SimpleCache cache;
    /** Set when making the cache failed; no cache is tried again. */
    public static volatile boolean disabled;
    /** Byte budget of the cache, worked out from the free space when it is made. */
    public static volatile long budgetBytes;
    /** Usable bytes of the volume holding a directory; the budget is worked out from it. */
    public static final Separator freeSpaceFn = new Separator(30);
    /** Running prefetch tasks by source URI. */
    public static final ConcurrentHashMap<String, PositionHolder> activeTasks = new ConcurrentHashMap<>();

    private PrefetchCache() {
    }
}
