package unnamed;

/** Receives the outcome of an asynchronous step: a result or the error that ended it. */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
