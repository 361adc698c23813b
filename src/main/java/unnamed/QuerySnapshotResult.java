/*
 * Carries a query rebuilt from a named query: the target fields of QueryData plus limitType, each
 * set once by the constructor. Nothing is checked or copied, so the lists stay the caller's.
 */
package unnamed;

import java.util.List;

/** A query rebuilt from a named query, with the limit type the bundle gave it. */
public final class QuerySnapshotResult {
    public final String path;
    public final String collectionGroup;
    public final List<Object> filters;
    public final List<Object> orderBy;
    public final long limit;
    /**
     * QueryBundle defines LIMIT_TO_FIRST and LIMIT_TO_LAST as its limit type texts; this field
     * keeps whatever text it is given.
     */
    public final String limitType;
    public final Object startAt;
    public final Object endAt;

    public QuerySnapshotResult(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit, String limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
