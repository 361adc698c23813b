package unnamed;

/**
 * A relay route: either an upstream http(s) URL fetched with the given user agent, or a local
 * file (path or content:// URI) served with its content type.
 */
public final class Route {

    public final String source;
    public final String userAgent;
    public final String mimeType;
    /** The local path or URI; null for an upstream URL. */
    public final String filePath;

    public Route(String source, String userAgent, String mimeType) {
        this.source = source;
        this.userAgent = userAgent;
        this.mimeType = mimeType;
        this.filePath = mimeType != null ? source : null;
    }

    public String localFile() {
        return filePath;
    }

    public String remoteUrl() {
        return source;
    }

    /** The user agent sent upstream (null sends none). */
    public String remoteHeaders() {
        return userAgent;
    }
}
