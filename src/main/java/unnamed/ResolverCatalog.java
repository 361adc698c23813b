package unnamed;

import java.util.Collections;
import java.util.List;

/** The public DNS-over-HTTPS resolvers the app may race, in order of preference. */
public final class ResolverCatalog {
    public static final List<ResolverConfig> all = Collections.unmodifiableList(ArrayUtils3.listOf(
            new ResolverConfig("cloudflare", "cloudflare", "cloudflare-dns.com"),
            new ResolverConfig("google", "google", "dns.google"),
            new ResolverConfig("quad9", "quad9", "dns.quad9.net")));

    private ResolverCatalog() {
    }

    /** The resolver whose id or label is name, or null. */
    public static ResolverConfig find(String name) {
        for (ResolverConfig config : all) {
            if (config.id.equals(name) || config.label.equals(name)) {
                return config;
            }
        }
        return null;
    }
}
