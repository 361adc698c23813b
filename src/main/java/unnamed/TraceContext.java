package unnamed;

/**
 * One link in a chain of traced calls: when it was made, how deep it sits under the root, its own
 * id and the id of the root it descends from (its own id for a root).
 */
public final class TraceContext {
    public final long createdAtMillis;
    public final int depth;
    public final String id;
    public final String rootId;

    public TraceContext(long createdAtMillis, int depth, String id, String rootId) {
        this.createdAtMillis = createdAtMillis;
        this.depth = depth;
        this.id = id;
        this.rootId = rootId;
    }
}
