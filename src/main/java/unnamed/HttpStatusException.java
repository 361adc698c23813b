/*
 * An IOException that keeps the HTTP status code; its message is built by Hashing.format from the
 * code and the "HTTP " prefix.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super(Hashing.format(statusCode, "HTTP "));
        this.statusCode = statusCode;
    }
}
