/*
 * Opens an HTTP GET and returns an OpenedStream holding the connection, a readable body, the
 * declared length and a shared byte counter. Requests go through the proxy in ProxyRoutePolicy's
 * current config, the same one DohProxySelector reads. Redirects are followed by hand. The body is
 * gunzipped when the server declares gzip or when the body starts with the gzip signature. Any
 * unusable status ends in Errors.fail.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

public abstract class HttpStreamOpener {
    public static OpenedStream openStream(String str, String str2, h1 h1Var) throws IOException {
        ProxyRoutePolicy proxyRoutePolicy = ProxyRoutePolicy.INSTANCE;
        ProxyConfig route = ProxyRoutePolicy.currentConfig;
        Proxy proxy = route != null ? route.toProxy() : null;
        // Without a configured proxy, NO_PROXY forces a direct connection and skips the system
        // ProxySelector entirely.
        if (proxy == null) {
            proxy = Proxy.NO_PROXY;
        }
        URL url = new URL(str);
        int i = 0;
        // Redirects are followed by hand, at most five, and only to http or https.
        while (true) {
            // Each hop opens a fresh connection, and the chosen proxy stays the same for every
            // hop.
            URLConnection openConnection = url.openConnection(proxy);
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(60000);
            // Automatic redirects are turned off so that the hop limit and the protocol check
            // below apply to every redirect.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("GET");
            // Asking for gzip means the body may arrive compressed; the success branch unwraps it.
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            // A null user agent is replaced once by a fixed default, which later hops reuse.
            if (str2 == null) {
                str2 = "SeeClap-EPG/2.0";
            }
            httpURLConnection.setRequestProperty("User-Agent", str2);
            // h1Var receives the configured connection before getResponseCode sends the request,
            // so it can add or override headers.
            h1Var.invoke(httpURLConnection);
            int responseCode = httpURLConnection.getResponseCode();
            // 304 is not treated as a redirect, and because it also falls outside 2xx, it ends in
            // the error branch.
            if (300 <= responseCode && responseCode < 400 && responseCode != 304) {
                String headerField = httpURLConnection.getHeaderField("Location");
                httpURLConnection.disconnect();
                URL url2 = null;
                if (headerField != null) {
                    Object obj = null;
                    try {
                        obj = new URL(url, headerField);
                    } catch (Throwable th) {
                        obj = new FailureResult(th);
                    }
                    if (obj instanceof FailureResult) {
                        obj = null;
                    }
                    url2 = (URL) obj;
                }
                // A missing or malformed target, or a scheme such as ftp, ends the request instead
                // of following it.
                if (url2 == null || (!ObjectEquality.d(url2.getProtocol(), "http") && !ObjectEquality.d(url2.getProtocol(), "https"))) {
                    Errors.fail(IntFormatter.format(responseCode, "HTTP ", " without a usable location"));
                    return null;
                } else {
                    int i2 = i + 1;
                    // i counts the hops already taken, so hops 1 to 5 are followed and the sixth
                    // redirect fails.
                    if (i2 > 5) {
                        Errors.fail("too many redirects");
                        return null;
                    }
                    url = url2;
                    i = i2;
                }
            } else if (200 <= responseCode && responseCode < 300) {
                AtomicLong atomicLong = new AtomicLong(0);
                // The counter wraps the raw connection stream beneath the buffer and any gzip
                // layer, and the same AtomicLong is handed to the OpenedStream.
                ByteCountingInputStream countingStream = new ByteCountingInputStream(Objects.requireNonNull(httpURLConnection.getInputStream()), atomicLong);
                String contentEncoding = httpURLConnection.getContentEncoding();
                boolean z = contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip");
                BufferedInputStream bufferedInputStream = new BufferedInputStream(countingStream, 65536);
                // getContentLengthLong returns -1 when the server sends no length.
                long contentLengthLong = httpURLConnection.getContentLengthLong();
                if (z) {
                    return new OpenedStream(httpURLConnection, new GZIPInputStream(bufferedInputStream, 65536), contentLengthLong, atomicLong);
                }
                // Without a gzip Content-Encoding, look for the gzip magic bytes.
                bufferedInputStream.mark(2);
                int read = bufferedInputStream.read();
                int read2 = bufferedInputStream.read();
                bufferedInputStream.reset();
                FilterInputStream inputStream = bufferedInputStream;
                // 31 and 139 are the two bytes that open every gzip stream; an empty body reads -1
                // twice and stays plain.
                if (read == 31 && read2 == 139) {
                    inputStream = new GZIPInputStream(bufferedInputStream, 65536);
                }
                return new OpenedStream(httpURLConnection, inputStream, contentLengthLong, atomicLong);
            } else {
                // Any other status, such as 1xx, 304, 4xx or 5xx, disconnects and fails with the
                // status code in the message.
                httpURLConnection.disconnect();
                Errors.fail(vra.f(responseCode, "HTTP "));
                return null;
            }
        }
    }
}
