package unnamed;

/** A call that failed: its code and the details the server or the client gave. */
public final class CallException extends Exception {
    public final ErrorCode code;
    public final Object details;

    public CallException(String message, ErrorCode code, Object details) {
        super(message, details instanceof Throwable ? (Throwable) details : null);
        this.code = code;
        this.details = details;
    }
}
