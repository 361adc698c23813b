package unnamed;

/**
 * Why an image load failed: a message for logs and the cause, when one was thrown.
 */
public final class ImageError {
    public final String message;
    public final Throwable cause;

    public ImageError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }
}
