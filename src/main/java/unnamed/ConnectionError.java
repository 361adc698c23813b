package unnamed;

/** No connection could be made, so there is no response at all. */
public final class ConnectionError extends RequestError {
    public ConnectionError(Throwable cause) {
        super(cause);
    }
}
