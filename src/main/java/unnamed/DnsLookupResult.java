package unnamed;

import java.net.InetAddress;
import java.util.List;

/**
 * One decoded DNS-over-HTTPS answer: the smallest TTL of its records in seconds (0 when it had
 * none) and the distinct addresses of the queried name and its aliases.
 */
public final class DnsLookupResult {
    public final long ttl;
    public final List<InetAddress> addresses;

    public DnsLookupResult(long ttl, List<InetAddress> addresses) {
        this.ttl = ttl;
        this.addresses = addresses;
    }
}
