/*
 * Tests RelayModule, which runs a local HTTP server that hands out tokens for remote http URLs and
 * app files, probes upstream media, opens DLNA gateways and emits traffic stats to JS. probe and
 * its redirect handling run against a MockWebServer; the route and gateway tests start and stop
 * the module's own server and check which error code each call rejects with while it is stopped or
 * given bad input. settle wraps one call so it comes back as an already settled PromiseResult, and
 * each test ends by invalidating its module.
 */
package com.norverix.seeclap.relay;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.EmitRecordingContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RelayModuleTest {

  @Test
  public void probeFollowsTheRedirectWithItsRangeAndReportsTheHead() throws Exception {
    byte[] head = new byte[512];
    // (byte) i wraps at 256, so the 512 bytes run 0 to 255 twice (i = 256 gives 0), and the Base64
    // check compares them exactly.
    for (int i = 0; i < head.length; i++) head[i] = (byte) i;
    try (MockWebServer upstream = new MockWebServer()) {
      // The first answer redirects, and the second is a partial response whose Content-Range gives
      // a 1000-byte total.
      upstream.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/media/film.ts"));
      upstream.enqueue(new MockResponse().setResponseCode(206)
          .setHeader("Content-Type", "video/mp2t")
          .setHeader("Content-Range", "bytes 0-511/1000")
          .setBody(new Buffer().write(head)));
      upstream.start(InetAddress.getByName("127.0.0.1"), 0);

      RelayModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapRelay");
      PromiseResult result = new PromiseResult();
      module.probe(upstream.url("/start").toString(), "TestAgent/1", 100.0, result.promise);
      result.await();

      assertNull(result.errorCode());
      ReadableMap map = (ReadableMap) result.value;
      assertEquals(206, map.getInt("status"));
      assertEquals("video/mp2t", map.getString("contentType"));
      // contentLength is the 1000 total after the slash in Content-Range, not the 512-byte body.
      assertEquals(1000.0, map.getDouble("contentLength"), 0.0);
      // acceptRanges is true even though the response sets no Accept-Ranges header.
      assertTrue(map.getBoolean("acceptRanges"));
      assertTrue(map.getString("finalUrl").endsWith("/media/film.ts"));
      assertEquals(new String(Base64.encode(head, Base64.NO_WRAP), StandardCharsets.US_ASCII),
          map.getString("headBase64"));

      // The original request and the redirected one both carry the same Range and User-Agent, so
      // the module follows the redirect keeping its headers.
      for (int i = 0; i < 2; i++) {
        RecordedRequest request = upstream.takeRequest();
        assertEquals("bytes=0-511", request.getHeader("Range"));
        assertEquals("TestAgent/1", request.getHeader("User-Agent"));
      }
      module.invalidate();
    }
  }

  /**
   * Lets each test pass a lambda that may throw checked exceptions.
   */
  private interface Method {
    void call(PromiseResult result) throws Exception;
  }

  /**
   * Runs one module call against a new PromiseResult and waits for it to settle before returning
   * it.
   */
  private static PromiseResult settle(Method method) throws Exception {
    PromiseResult result = new PromiseResult();
    method.call(result);
    return result.await();
  }

  @Test
  public void routesAreIssuedOnlyWhileTheServerRunsAndOnlyForHttpUrlsAndAppFiles() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RelayModule module = AppPackages.module(new BridgeReactContext(app), "SeeClapRelay");
    // Before start, registering even a valid http URL rejects with relay_not_started.
    assertEquals("relay_not_started", settle(r -> module.register("http://127.0.0.1:9/a.ts", null, r.promise)).errorCode());

    // The server listens on every interface (it names the LAN address to clients), so this
    // machine reaches it on 127.0.0.1; a second start gives the same endpoint.
    int port = ((ReadableMap) settle(r -> module.start(r.promise)).value).getInt("port");
    // A second start resolves with the same port as the first.
    assertEquals(port, ((ReadableMap) settle(r -> module.start(r.promise)).value).getInt("port"));
    // Connecting and closing a socket proves something listens on that port.
    new Socket("127.0.0.1", port).close();

    // Only http URLs are taken; an ftp URL rejects with relay_bad_url.
    assertEquals("relay_bad_url", settle(r -> module.register("ftp://127.0.0.1/a.ts", null, r.promise)).errorCode());
    String token = ((ReadableMap) settle(r -> module.register("http://127.0.0.1:9/a.ts", "UA", r.promise)).value).getString("token");
    // The returned token is a key of the module's route table.
    assertTrue(module.getRoutes().containsKey(token));
    File film = new File(app.getFilesDir(), "downloads/film.mp4");
    film.getParentFile().mkdirs();
    java.nio.file.Files.write(film.toPath(), new byte[] {1, 2, 3});
    // A file under the app's files directory with a video type is accepted.
    assertTrue(((ReadableMap) settle(r -> module.registerFile(film.getPath(), "video/mp4", r.promise)).value).hasKey("token"));
    // The same file with a text/html type is refused, so the type is checked as well as the place.
    assertEquals("relay_bad_file", settle(r -> module.registerFile(film.getPath(), "text/html", r.promise)).errorCode());
    File outside = new File(app.getCacheDir(), "film.mp4");
    java.nio.file.Files.write(outside.toPath(), new byte[] {1});
    // A file in the cache directory is refused even with a video type.
    assertEquals("relay_bad_file", settle(r -> module.registerFile(outside.getPath(), "video/mp4", r.promise)).errorCode());

    assertNull(settle(r -> module.unregister(token, r.promise)).errorCode());
    assertTrue(!module.getRoutes().containsKey(token));
    // stop resolves and empties every route, and afterwards register rejects again as before
    // start.
    assertNull(settle(r -> module.stop(r.promise)).errorCode());
    assertTrue(module.getRoutes().isEmpty());
    assertEquals("relay_not_started", settle(r -> module.register("http://127.0.0.1:9/a.ts", null, r.promise)).errorCode());
    module.invalidate();
  }

  @Test
  public void gatewaysOpenOnlyWhileTheServerRunsAndTheRunningServerReportsItsStats() throws Exception {
    EmitRecordingContext context = new EmitRecordingContext(RuntimeEnvironment.getApplication());
    RelayModule module = AppPackages.module(context, "SeeClapRelay");
    // A gateway is prepared only while the server runs; closing an unknown one still resolves.
    assertEquals("gateway_open_failed",
        settle(r -> module.openDlnaGateway("http://127.0.0.1:9/film.mkv", null, "{}", r.promise)).errorCode());
    // Closing an id that was never opened still resolves without an error.
    assertNull(settle(r -> module.closeGateway("0123456789abcdef0123456789abcdef", r.promise)).errorCode());

    // Every 2 s the running server tells JS its traffic, connections and gateways.
    settle(r -> module.start(r.promise));
    // Polls up to 50 times 100 ms, about 5 s, for the first emitted event.
    for (int i = 0; i < 50 && context.emitted.isEmpty(); i++) Thread.sleep(100);
    assertEquals("SeeClapRelayStats", context.emitted.get(0)[0]);
    ReadableMap stats = (ReadableMap) context.emitted.get(0)[1];
    // A fresh server reports 0.0 bytes out, 0 clients and 0 gateways; getDouble makes the first
    // value print as 0.0.
    assertEquals("0.0 0 0",
        stats.getDouble("bytesOut") + " " + stats.getInt("clients") + " " + stats.getInt("gateways"));
    module.invalidate();
  }

  @Test
  public void aGatewayOnMediaThatLibVlcCannotOpenIsRefused() throws Exception {
    RelayModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapRelay");
    settle(r -> module.start(r.promise));
    PromiseResult result = new PromiseResult();
    module.openDlnaGateway("http://127.0.0.1:9/film.mkv", null, "{\"trackControls\":true}", result.promise);
    // libVLC's parse ends on the main thread, with no video track to relay.
    for (int i = 0; i < 1500 && result.value == null && result.error == null; i++) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("gateway_open_failed", result.errorCode());
    module.invalidate();
  }
}
