package unnamed;

/** The server did not answer in time or answered with an error that may pass on a retry. */
public final class TransientError extends RequestError {
    public TransientError() {
    }
}
