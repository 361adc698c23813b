package unnamed;

/**
 * Receives the callbacks of one server call: the headers, each message, the close with its status
 * and trailers, and readiness to send more.
 */
public abstract class ccg {
    public abstract void onResult(bma status, gs6 trailers);

    public abstract void onError(gs6 headers);

    public abstract void onNext(Object message);

    public abstract void onComplete();
}
