package unnamed;

import java.util.Map;

/**
 * What a DohFetch request hands back to JS: the response summary and its body, as base64, as text,
 * or as the path of the file it was stored in.
 */
public final class DohFetchResult {
    public final String requestId;
    public final int status;
    public final String finalUrl;
    public final String ip;
    public final int redirects;
    public final int durationMs;
    public final int byteCount;
    public final Map<String, String> headers;
    public final String bodyBase64;
    public final String bodyText;
    public final boolean bodyStoredInFile;
    public final String bodyFilePath;

    public DohFetchResult(String requestId, int status, String finalUrl, String ip, int redirects, int durationMs, int byteCount, Map<String, String> headers, String bodyBase64, String bodyText, boolean bodyStoredInFile, String bodyFilePath) {
        this.requestId = requestId;
        this.status = status;
        this.finalUrl = finalUrl;
        this.ip = ip;
        this.redirects = redirects;
        this.durationMs = durationMs;
        this.byteCount = byteCount;
        this.headers = headers;
        this.bodyBase64 = bodyBase64;
        this.bodyText = bodyText;
        this.bodyStoredInFile = bodyStoredInFile;
        this.bodyFilePath = bodyFilePath;
    }
}
