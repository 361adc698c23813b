package unnamed;

import java.util.List;

/**
 * What a network fetch gave: the status code, the body (the cached one for a 304 that had a
 * cache entry), whether the server answered "not modified", and the response headers.
 */
public final class FetchResult {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final List<HttpHeader> headers;

    public FetchResult(int statusCode, byte[] data, boolean notModified, List<HttpHeader> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.headers = headers;
    }
}
