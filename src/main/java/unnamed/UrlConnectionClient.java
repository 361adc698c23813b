/*
 * Performs one GET and wraps the result as a RawResponse of status, headers, content length and
 * body. Each path that ends without a body disconnects before it returns or throws. When there is
 * a body, the connection stays open until the caller closes the returned stream. Connection
 * caching is off, so only the caller's headers make a request conditional.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs a NetworkRequest over HttpURLConnection. The request's current timeout is used for both
 * connecting and reading; the extra headers (cache validators) are added to the request.
 */
public final class UrlConnectionClient {
    public UrlConnectionClient() {
    }

    public static RawResponse execute(NetworkRequest request, Map<String, String> additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        int timeoutMs = request.retryPolicy.timeoutMs;
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestMethod("GET");
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int statusCode;
        try {
            // This call sends the request; if it fails, the connection is released before the
            // exception propagates.
            statusCode = connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        // HttpURLConnection reports -1 when no status code can be read from the response.
        if (statusCode == -1) {
            connection.disconnect();
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        ArrayList<HttpHeader> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line is listed under a null key, so it is skipped; a header with several
            // values becomes one HttpHeader per value.
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                headers.add(new HttpHeader(field.getKey(), value));
            }
        }
        // 1xx, 204 and 304 responses carry no body.
        if ((statusCode >= 100 && statusCode < 200) || statusCode == 204 || statusCode == 304) {
            connection.disconnect();
            return new RawResponse(statusCode, headers, -1, null);
        }
        InputStream body;
        try {
            body = connection.getInputStream();
        } catch (IOException e) {
            // For error statuses getInputStream throws, so the error body is used instead, and it
            // may be null.
            body = connection.getErrorStream();
        }
        if (body == null) {
            connection.disconnect();
        }
        // The content length is -1 when the server sent none.
        return new RawResponse(statusCode, headers, connection.getContentLength(), body == null ? null : new DisconnectingStream(body, connection));
    }

    /** Closing the body also releases the connection. */
    private static final class DisconnectingStream extends java.io.FilterInputStream {
        private final HttpURLConnection connection;

        DisconnectingStream(InputStream in, HttpURLConnection connection) {
            super(in);
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            super.close();
            connection.disconnect();
        }
    }
}
