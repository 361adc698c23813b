/*
 * Runs the XtreamDownloader native module under Robolectric against a local mock HTTP server,
 * driving its promise-based calls through PromiseResult and blocking on each result. A catalogue
 * fetch must send the credentials and action as query parameters, write the JSON array as chunk
 * files and resolve with a summary of the item and chunk counts. Each chunk is then read back as
 * UTF-8. A missing chunk and an HTTP 503 must each reject with their own error codes.
 */
package com.norverix.seeclap.xtreamdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.net.InetAddress;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class XtreamDownloaderModuleTest {
  @Test
  public void aCatalogueIsChunkedAndReadBackAndAnHttpFailureRejectsWithItsStatus() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      // Port 0 lets the system pick a free port, and binding to loopback keeps the base URL below
      // pointing at this server.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      XtreamDownloaderModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "XtreamDownloader");
      String base = "http://127.0.0.1:" + server.getPort();
      String out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "xtream").getPath();

      // The body has a space between the two elements, a trailing zero in 1.50 and a non-ASCII
      // character, so the read-back below shows that the space is dropped while the number text
      // and the character are kept.
      server.enqueue(new MockResponse().setBody("[{\"name\":\"One\",\"num\":1.50}, {\"name\":\"Tv\u00e5\"}]"));
      PromiseResult fetched = new PromiseResult();
      module.fetch(base, "user", "secret", "get_live_streams", 5_000.0, 0.0, out, new JavaOnlyMap(), fetched.promise);
      ReadableMap result = (ReadableMap) fetched.await().value;
      assertEquals("array", result.getString("kind"));
      assertEquals(2, result.getInt("itemCount"));
      assertEquals(1, result.getInt("chunkCount"));
      RecordedRequest request = server.takeRequest();
      assertEquals("/player_api.php?username=user&password=secret&action=get_live_streams", request.getPath());

      assertTrue(module.isChunkUtf8Supported());
      PromiseResult chunk = new PromiseResult();
      module.readChunkUtf8(result.getArray("chunks").getString(0), chunk.promise);
      assertEquals("[{\"name\":\"One\",\"num\":1.50},{\"name\":\"Tv\u00e5\"}]", chunk.await().value);
      PromiseResult missing = new PromiseResult();
      // Only one chunk was written, so this path has no file and the read must reject.
      module.readChunkUtf8(out + "/chunk-00009.json", missing.promise);
      assertEquals("CHUNK_READ_FAILED", missing.await().errorCode());

      // The Retry-After value comes back as the retryAfter string in the rejection's userInfo,
      // next to the numeric status.
      server.enqueue(new MockResponse().setResponseCode(503).setHeader("Retry-After", "30"));
      PromiseResult failed = new PromiseResult();
      module.fetch(base, "user", "secret", "get_vod_streams", 5_000.0, 0.0, out, JavaOnlyMap.of("requestId", "vod"), failed.promise);
      assertEquals("HTTP_503", failed.await().errorCode());
      ReadableMap details = failed.error.getMap("userInfo");
      assertEquals(503, details.getInt("status"));
      assertEquals("30", details.getString("retryAfter"));
      module.invalidate();
    }
  }
}
