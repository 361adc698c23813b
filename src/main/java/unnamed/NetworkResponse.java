package unnamed;

import java.util.List;
import java.util.Map;

/**
 * An HTTP response read in full: status code, body bytes and headers, both as a name-value map
 * (the last value of a repeated header wins) and as the list they came in.
 */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<HttpHeader> allHeaders;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, List<HttpHeader> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
