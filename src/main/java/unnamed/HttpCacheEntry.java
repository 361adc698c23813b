package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A cached HTTP response: its body, the validators sent to revalidate it (ETag and Last-Modified
 * time, 0 when unknown) and its headers, as a list or, for older entries, as a name-value map.
 */
public final class HttpCacheEntry {
    public byte[] data;
    public String etag;
    public long lastModified;
    public List<HttpHeader> allResponseHeaders;
    public Map<String, String> responseHeaders;

    public HttpCacheEntry(byte[] data, String etag, long lastModified, List<HttpHeader> allResponseHeaders, Map<String, String> responseHeaders) {
        this.data = data;
        this.etag = etag;
        this.lastModified = lastModified;
        this.allResponseHeaders = allResponseHeaders;
        this.responseHeaders = responseHeaders;
    }
}
