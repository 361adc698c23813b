package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP GET to run through MultiRoleHandler.create: the URL, its retry state, the cache entry
 * to revalidate (null for none) and the markers left along the way (retries, give-ups).
 */
public final class NetworkRequest {
    public final String url;
    public final BackoffPolicy retryPolicy;
    public final HttpCacheEntry cacheEntry;
    public final List<String> markers = new ArrayList<>();

    public NetworkRequest(String url, BackoffPolicy retryPolicy, HttpCacheEntry cacheEntry) {
        this.url = url;
        this.retryPolicy = retryPolicy;
        this.cacheEntry = cacheEntry;
    }

    public synchronized void addMarker(String marker) {
        markers.add(marker);
    }

    @Override
    public String toString() {
        return "GET " + url;
    }
}
