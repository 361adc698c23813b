package unnamed;

/** A network request that failed; its subclasses tell how. */
public class RequestError extends Exception {
    public RequestError() {
    }

    public RequestError(Throwable cause) {
        super(cause);
    }
}
