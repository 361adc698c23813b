package unnamed;

import java.util.Map;

/**
 * An HTTP request as a request queue runs it: the method (an HTTP_METHOD constant) and URL, the
 * headers and body it sends, how its raw response is parsed, and where the parsed result and any
 * error go.
 */
public abstract class NetworkRequestBase {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public final int method;
    public final String url;
    public final RequestErrorListener errorListener;

    public NetworkRequestBase(int method, String url, RequestErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract Map getHeaders();

    /** The bytes sent as the request body, or null for none. */
    public abstract byte[] getBody();

    /** Turns the response into the request's result, called on the network thread. */
    public abstract ParsedResponse parseNetworkResponse(NetworkResponse response);

    /** Hands the parsed result to the request's listener. */
    public abstract void deliverResponse(Object result);
}
