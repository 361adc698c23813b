package unnamed;

import java.util.List;

/**
 * Resolves a host over DNS-over-HTTPS through several resolvers within one time budget; the
 * queries go out through DnsOverHttps.
 */
public final class MultiResolver {
    public final DnsOverHttps doh;

    public MultiResolver(DnsOverHttps doh) {
        this.doh = doh;
    }

    /**
     * The first answer with addresses from resolvers, asking for each record type in queryTypes,
     * within timeoutMs; null when none answers, the budget runs out or token is cancelled.
     */
    public final DohResolution race(String host, List<ResolverConfig> resolvers, List<Integer> queryTypes, long timeoutMs, CancellationToken token) {
        return doh.queryAll(host, resolvers, queryTypes, timeoutMs, token);
    }
}
