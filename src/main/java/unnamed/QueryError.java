package unnamed;

/** Why a database read or listener ended: the error code, message and details. */
public final class QueryError {
    public final int code;
    public final String message;
    public final String details;

    public QueryError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
