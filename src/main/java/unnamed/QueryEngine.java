package unnamed;

/**
 * Runs queries against the local store. While {@link #enabled} is set, the engine may create
 * indexes on its own for queries that would otherwise scan every document.
 */
public final class QueryEngine {
    public volatile boolean enabled;
}
