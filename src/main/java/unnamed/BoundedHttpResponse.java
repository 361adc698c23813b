package unnamed;

import java.io.File;
import java.util.Map;

/**
 * One finished DohFetch response: status, headers (by original and lower-case name), the body in
 * memory or the file it was spilled to, the URL that answered, the address the host resolved to,
 * the redirects followed and the body size.
 */
public final class BoundedHttpResponse {
    public final int status;
    public final Map<String, String> headers;
    public final byte[] body;
    public final String finalUrl;
    public final String ip;
    public final int redirects;
    public final File bodyFile;
    public final int byteCount;

    public BoundedHttpResponse(int status, Map<String, String> headers, byte[] body, String finalUrl, String ip, int redirects, File bodyFile, int byteCount) {
        this.status = status;
        this.headers = headers;
        this.body = body;
        this.finalUrl = finalUrl;
        this.ip = ip;
        this.redirects = redirects;
        this.bodyFile = bodyFile;
        this.byteCount = byteCount;
    }
}
