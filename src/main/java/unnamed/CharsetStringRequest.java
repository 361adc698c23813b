/*
 * A network request that decodes the response body to a String using the charset named in the
 * Content-Type header, and passes the result to a StringResponseListener. Headers and body are
 * fixed at construction. parseNetworkResponse pairs the decoded text with parsed cache headers.
 * deliverResponse optionally logs the body bytes, then reads the listener under lock and calls it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class CharsetStringRequest extends NetworkRequestBase {
  public final StringResponseListener listener;

  public final byte[] body;
  public final Map headers;
  /**
   * Guards the read of listener in deliverResponse.
   */
  public final Object lock = new Object();
  public final NetworkLogger logger;

  public CharsetStringRequest(BackoffPolicy resilienceOptions,
                     int method,
                     String url,
                     StringResponseListener listener,
                     RequestErrorListener interceptors,
                     byte[] body,
                     Map headers,
                     NetworkLogger logger) {
    super(method, url, interceptors);
    this.body = body;
    this.headers = headers;
    this.logger = logger;
    this.listener = listener;
  }

  @Override
  public final Map getHeaders(){
    // A null header map is presented as an empty map, so callers need no null check.
    return headers != null ? headers : Collections.emptyMap();
  }

  @Override
  public final byte[] getBody() {
    return body == null ? null : body;
  }

  @Override
  public final ParsedResponse parseNetworkResponse(NetworkResponse response) {
    String parsed;
    try {
      // An unrecognized charset name falls back to the platform default charset.
      parsed = new String(response.data, charset(response.headers));
    } catch (UnsupportedEncodingException e) {
      parsed = new String(response.data);
    }
    return new ParsedResponse(parsed, CacheHeaderParser.parseCacheHeaders(response));
  }

  @Override
  public final void deliverResponse(Object result) {
    String response = (String) result;
    NetworkLogger performanceLogger = this.logger;

    // Body bytes are logged only when logging is enabled and there is a body.
    if (NetworkLogger.isEnabled() && response != null) {
      byte[] responseBytes = response.getBytes();
      performanceLogger.log("onNetworkResponseBody", new LoggedPayload(responseBytes, 27));
    }

    ResponseListener listener;
    synchronized (lock) {
      listener = this.listener;
    }
    listener.onResponse(response);
  }

  // Reads the charset parameter of the Content-Type header, defaulting to ISO-8859-1.
  private static String charset(Map<String, String> headers) {
    // For "text/html; charset=UTF-8", the media type segment is skipped and "charset=UTF-8" yields
    // "UTF-8". The name must match "charset" exactly, and the value is returned as written, quotes
    // included.
    if (headers != null) {
      String contentType = headers.get("Content-Type");
      if (contentType != null) {
        String[] params = contentType.split(";", 0);
        for (int i = 1; i < params.length; i++) {
          String[] pair = params[i].trim().split("=", 0);
          if (pair.length == 2) {
            if (pair[0].equals("charset")) {
              return pair[1];
            }
          }
        }
      }
    }
    return "ISO-8859-1";
  }
}
