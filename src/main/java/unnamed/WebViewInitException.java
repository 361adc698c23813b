package unnamed;

/** Making a web view failed; the cause says why. */
public final class WebViewInitException extends RuntimeException {
    public WebViewInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
