package unnamed;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * An HTTP response as the connection gave it: status, headers, the body stream (null when there
 * is no body) and its declared length (-1 when unknown).
 */
public final class RawResponse {
    public final int statusCode;
    public final ArrayList<HttpHeader> headers;
    public final int contentLength;
    public final InputStream content;

    public RawResponse(int statusCode, ArrayList<HttpHeader> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
