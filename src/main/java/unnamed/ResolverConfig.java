package unnamed;

/**
 * One DNS-over-HTTPS resolver: its id, the label reported as the resolver that answered, and the
 * host whose /dns-query endpoint takes the queries.
 */
public final class ResolverConfig {
    public final String id;
    public final String label;
    public final String host;

    public ResolverConfig(String id, String label, String host) {
        this.id = id;
        this.label = label;
        this.host = host;
    }
}
