package unnamed;

import java.net.InetAddress;
import java.util.List;

/**
 * Addresses a DNS-over-HTTPS resolver returned for one host, with the answer's time to live in
 * milliseconds and the resolver that gave it.
 */
public final class DohResolution {
    public final long ttl;
    public final String server;
    public final List<InetAddress> addresses;

    public DohResolution(long ttl, String server, List<InetAddress> addresses) {
        this.ttl = ttl;
        this.server = server;
        this.addresses = addresses;
    }

    /** The resolver that answered, as the JS reply names it. */
    public String getResolverIp() {
        return server;
    }
}
