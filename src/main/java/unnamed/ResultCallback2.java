package unnamed;

/**
 * Receives the outcome of one request: either its result or the message of the error that ended
 * it.
 */
public interface ResultCallback2 {
    void onError(String errorMessage);

    void onResult(ResultData resultData);

    /** A result of any type; by default its text goes to onResult, and null stays null. */
    default void onValue(Object value) {
        onResult(value == null ? null : new ResultData(String.valueOf(value)));
    }

    /** A failure; by default its message goes to onError. */
    default void onFailure(Throwable error) {
        onError(error.getMessage());
    }

    /** Completes callback with value. */
    static void complete(ResultCallback2 callback, Object value) {
        callback.onValue(value);
    }

    /** Ends callback with error. */
    static void fail(ResultCallback2 callback, Throwable error) {
        callback.onFailure(error);
    }
}
