package unnamed;

/** A finished DohFetch result kept until JS awaits it, with the time it was stored. */
public final class CachedResult {
    public final long storedAtMs;
    public final DohFetchResult result;

    public CachedResult(long storedAtMs, DohFetchResult result) {
        this.storedAtMs = storedAtMs;
        this.result = result;
    }
}
