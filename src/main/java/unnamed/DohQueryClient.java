package unnamed;

import java.util.List;

/** Asks DNS-over-HTTPS resolvers for a host: the fastest answer of a race among them wins. */
public final class DohQueryClient {
    public final MultiResolver resolver;

    public DohQueryClient(MultiResolver resolver) {
        this.resolver = resolver;
    }

    /** The addresses of host within timeoutMs, or null when no resolver answered. */
    public final DohResolution query(String host, List<ResolverConfig> servers, List<Integer> types, long timeoutMs, QueryOptions options) {
        CancellationToken token = new CancellationToken();
        try {
            return resolver.race(host, servers, (options != null ? options : QueryOptions.DEFAULT).filter(types), timeoutMs, token);
        } finally {
            token.cancel();
        }
    }
}
