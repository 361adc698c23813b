package unnamed;

/**
 * Receives the outcome of one request: either its result or the message of the error that ended
 * it.
 */
public interface ResultCallback2 {
    void onError(String errorMessage);

    void onResult(ResultData resultData);
}
