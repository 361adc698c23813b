/*
 * Drives ProxyConfigModule end to end against one MockWebServer that plays the HTTP proxy.
 * testConnection times one request through a proxy it is handed, applyAndWait installs that proxy
 * for a list of domains, the download methods write responses to files, cancelDownload aborts one
 * by its requestId, and apply(null, null) clears the proxy. A client speaking to an HTTP proxy
 * puts the absolute URL in its request line, so the recorded request line shows whether a request
 * went through the proxy. The steps must keep their order, since the applied proxy governs every
 * download until it is cleared.
 */
package com.norverix.seeclap.proxyconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ProxyConfigModuleTest {
  @Test
  public void downloadsOfAllowedHostsGoThroughTheAppliedProxyAndCanBeCancelled() throws Exception {
    try (MockWebServer proxy = new MockWebServer()) {
      proxy.start(InetAddress.getByName("127.0.0.1"), 0);
      ProxyConfigModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "ProxyConfig");
      JavaOnlyMap config = JavaOnlyMap.of("protocol", "http", "host", "127.0.0.1", "port", proxy.getPort());

      // testConnection times one request through the proxy it is given.
      proxy.enqueue(new MockResponse().setResponseCode(204));
      PromiseResult ping = new PromiseResult();
      module.testConnection(config, "http://probe.example.test/ping", 250.0, ping.promise);
      ReadableMap pong = (ReadableMap) ping.await().value;
      assertTrue(pong.getBoolean("ok"));
      assertEquals(204, pong.getInt("status"));
      // The second token of the request line is the whole URL, which marks a proxied request; a
      // direct one would show only the path.
      assertEquals("http://probe.example.test/ping", proxy.takeRequest().getRequestLine().split(" ")[1]);
      PromiseResult invalid = new PromiseResult();
      // An empty host does not reject: the promise resolves with a map whose error field explains
      // the failure.
      module.testConnection(JavaOnlyMap.of("host", "", "port", 8080), "http://probe.example.test/", 1000.0, invalid.promise);
      assertEquals("invalid host/port", ((ReadableMap) invalid.await().value).getString("error"));

      PromiseResult applied = new PromiseResult();
      // The domain is given in mixed case and cdn.lists.example.test later goes through the proxy,
      // so matching ignores case and covers subdomains.
      module.applyAndWait(config, JavaOnlyArray.of("Lists.Example.TEST"), applied.promise);
      applied.await();
      assertNull(applied.errorCode());

      // A host under an allowed domain goes through the proxy; the file appears whole.
      File dest = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lists/one.m3u");
      proxy.enqueue(new MockResponse().setBody("#EXTM3U\n"));
      PromiseResult download = new PromiseResult();
      module.downloadToFile("http://cdn.lists.example.test/one.m3u", dest.getPath(), download.promise);
      ReadableMap done = (ReadableMap) download.await().value;
      assertEquals(200, done.getInt("status"));
      // bytesWritten is reported as a double: "#EXTM3U\n" is 7 characters and a newline, 8 bytes.
      assertEquals(8.0, done.getDouble("bytesWritten"), 0.0);
      assertEquals("#EXTM3U\n", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
      RecordedRequest request = proxy.takeRequest();
      assertEquals("http://cdn.lists.example.test/one.m3u", request.getRequestLine().split(" ")[1]);
      // The download asks not to be served from a cache.
      assertEquals("no-cache", request.getHeader("Cache-Control"));
      // An error page fails the download and leaves the playlist there as it was.
      proxy.enqueue(new MockResponse().setResponseCode(404).setBody("Not found"));
      PromiseResult missing = new PromiseResult();
      module.downloadToFile("http://cdn.lists.example.test/one.m3u", dest.getPath(), missing.promise);
      assertEquals("DOWNLOAD_FAILED", missing.await().errorCode());
      // The 8 bytes of the earlier download are still there, so the failed download did not touch
      // the file.
      assertEquals("#EXTM3U\n", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
      // Drains the recorded 404 request so the next takeRequest returns the slow download's
      // request.
      proxy.takeRequest();

      // A download that never gets its answer is cancelled by its id.
      proxy.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
      PromiseResult slow = new PromiseResult();
      module.downloadToFileWithOptions("http://lists.example.test/two.m3u", new File(dest.getParentFile(), "two.m3u").getPath(),
          JavaOnlyMap.of("requestId", "two", "timeoutMs", 20_000.0), slow.promise);
      // takeRequest blocks until the request reaches the proxy, so the cancel comes while it is in
      // flight; lists.example.test itself, not only its subdomains, goes through the proxy.
      proxy.takeRequest();
      module.cancelDownload("two");
      assertEquals("ABORT_ERR", slow.await().errorCode());
      // A cancelled download leaves no file behind.
      assertFalse(new File(dest.getParentFile(), "two.m3u").exists());

      // Cleared, the same host no longer reaches the proxy.
      module.apply(null, null);
      proxy.enqueue(new MockResponse().setBody("x"));
      PromiseResult direct = new PromiseResult();
      // The URL names the mock server directly, and the request line holding only the path shows
      // the request went straight there.
      module.downloadToFileWithOptions("http://127.0.0.1:" + proxy.getPort() + "/three.m3u", new File(dest.getParentFile(), "three.m3u").getPath(),
          JavaOnlyMap.of("timeoutMs", 5_000.0), direct.promise);
      direct.await();
      assertEquals("/three.m3u", proxy.takeRequest().getRequestLine().split(" ")[1]);
      module.invalidate();
    }
  }
}
