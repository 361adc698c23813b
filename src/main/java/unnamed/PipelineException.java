package unnamed;

/** An error of the store, with its status code. */
public final class PipelineException extends Exception {
    public final StatusCode code;

    public PipelineException(String message, StatusCode code) {
        super(message);
        this.code = code;
    }

    public PipelineException(String message, StatusCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
