package unnamed;

/** A failed DohFetch request kept until JS awaits it: the error code and message to reject with. */
public final class FailedFetch {
    public final long storedAtMs;
    public final String code;
    public final String message;

    public FailedFetch(long storedAtMs, String code, String message) {
        this.storedAtMs = storedAtMs;
        this.code = code;
        this.message = message;
    }
}
