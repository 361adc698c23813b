package unnamed;

/** A bundled query: the target it reads and whether its limit counts from the first or the last. */
public final class QueryBundle {
    public static final String LIMIT_TO_FIRST = "LIMIT_TO_FIRST";
    public static final String LIMIT_TO_LAST = "LIMIT_TO_LAST";

    public final Object data;
    public final String limitType;

    public QueryBundle(QueryData data, String limitType) {
        this.data = data;
        this.limitType = limitType;
    }
}
