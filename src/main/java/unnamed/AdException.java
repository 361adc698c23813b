package unnamed;

/** An ads failure with its error code. */
public final class AdException extends Exception {
    public final int errorCode;

    public AdException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
