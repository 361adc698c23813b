/*
 * Carries the target of a query as fields set once by the constructor. Nothing is checked or
 * copied, so filters and orderBy are the caller's own lists and may be null or changed by it
 * later.
 */
package unnamed;

import java.util.List;

/** The target of a query: where it reads, its filters, order, limit and bounds. */
public final class QueryData {
    public final String path;
    public final String collectionGroup;
    public final List<Object> filters;
    public final List<Object> orderBy;
    public final long limit;
    public final Object startAt;
    public final Object endAt;

    public QueryData(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
