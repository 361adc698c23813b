package unnamed;

/** A request's parsed result and the cache entry to keep for it (null when it must not be cached). */
public final class ParsedResponse {
    public final Object result;
    public final HttpCacheEntry cacheEntry;

    public ParsedResponse(Object result, HttpCacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
