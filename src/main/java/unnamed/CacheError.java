package unnamed;

/** The cache could not give a key for a prompt. */
public final class CacheError extends Exception {
    public CacheError(String message, Throwable cause) {
        super(message, cause);
    }
}
