/*
 * Stores each non-null result's payload in a shared cache under a fixed key, then trims and saves
 * the cache; errors are ignored.
 */
package unnamed;

import java.util.HashSet;

public final class ResultSink
        implements ResultCallback2 {

    public final ResultListener listener;
    public final StorageCache cache;
    public final String key;

    public ResultSink(ResultListener listener, StorageCache cache, String str) {
        this.listener = listener;
        this.cache = cache;
        this.key = str;
    }

    @Override
    public final void onError(String errorMessage) {}

    @Override
    public final void onResult(ResultData resultData) {
        if (resultData == null) return;
        StorageCache cache = this.cache;
        String key = this.key;
        ResultListener listener = this.listener;
        String payload = resultData.payload;
        // Locking the cache keeps the put, trim and save together against other code synchronizing
        // on the same cache.
        synchronized (cache) {
            Long now = System.currentTimeMillis();
            HashSet set = new HashSet<>();
            // Each entry starts with the current time and an empty set.
            CacheEntry entry = new CacheEntry(now, payload, set);
            cache.entries.put(key, entry);
            cache.trim();
            cache.save(listener);
        }
    }

    /**
     * Receives one result of any type.
     */
    public interface ValueSink {
        void onResult(Object value);
    }
}
