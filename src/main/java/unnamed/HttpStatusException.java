package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;
    /** The response's Retry-After header as sent, or null when it had none. */
    public final String retryAfter;

    public HttpStatusException(int statusCode) {
        this(statusCode, null);
    }

    public HttpStatusException(int statusCode, String retryAfter) {
        // The message is built from the code with an "HTTP " prefix. The raw code is also kept in
        // statusCode for callers to inspect.
        super(Hashing.format(statusCode, "HTTP "));
        this.statusCode = statusCode;
        this.retryAfter = retryAfter;
    }
}
