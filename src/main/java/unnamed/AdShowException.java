package unnamed;

/** An ad could not be shown; the cause says why. */
public final class AdShowException extends Exception {
    public AdShowException(Throwable cause) {
        super(cause);
    }
}
