package unnamed;

import okhttp3.MediaType;

/** Media types used for HTTP request bodies. */
public final class HttpMediaTypes {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private HttpMediaTypes() {
    }
}
