package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One stretch of a DNS-over-HTTPS session on one network: the resolvers it asks, its lookup
 * options, the endpoint it reports on failure and its answer cache (host to CachedAnswer, oldest
 * first). A new network gets a new segment, so answers of the old one are not mixed in.
 */
public final class DohSegment {
    public final ArrayList<ResolverConfig> servers;
    public final QueryOptions options;
    public final String endpoint;
    public final LinkedHashMap<String, CachedAnswer> cache = new LinkedHashMap<>();

    public DohSegment(ArrayList<ResolverConfig> servers, QueryOptions options, String endpoint) {
        this.servers = servers;
        this.options = options;
        this.endpoint = endpoint;
    }
}
