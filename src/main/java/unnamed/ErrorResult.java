package unnamed;

/** A failure of the on-device model service, with its numeric error code. */
public class ErrorResult extends Exception {
    public final int errorCode;

    public ErrorResult(int errorCode, Throwable cause, String message) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public static ErrorResult create(int errorCode, Throwable cause, String message) {
        return new ErrorResult(errorCode, cause, message);
    }
}
