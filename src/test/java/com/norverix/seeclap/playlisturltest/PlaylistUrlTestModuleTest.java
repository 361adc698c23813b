package com.norverix.seeclap.playlisturltest;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PlaylistUrlTestModuleTest {
  private final MockWebServer server = new MockWebServer();
  private PlaylistUrlTestModule module;

  @Before
  public void start() throws Exception {
    // Port 0 lets the system pick any free port; server.url then builds URLs with the chosen one.
    server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "PlaylistUrlTest");
  }

  @After
  public void stop() throws Exception {
    server.shutdown();
  }

  private PromiseResult probe(String url, String id) throws Exception {
    PromiseResult result = new PromiseResult();
    module.isPlaylistM3u(url, id, result.promise);
    return result.await();
  }

  @Test
  public void m3uHeaderIsAPlaylistAndOnlyTheFirstBytesAreAsked() throws Exception {
    server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:-1,News\nhttp://example.test/a.ts\n"));
    PromiseResult result = probe(server.url("/list.m3u").toString(), "p1");

    assertEquals(Boolean.TRUE, result.value);
    RecordedRequest request = server.takeRequest();
    // bytes=0-4095 asks for the first 4096 bytes only, yet the mock answers with its whole body
    // and the check still passes.
    assertEquals("bytes=0-4095", request.getHeader("Range"));
  }

  @Test
  public void htmlIsNotAPlaylistAndTwoMediaLinesAre() throws Exception {
    server.enqueue(new MockResponse().setBody("<!DOCTYPE html>\n<html></html>\n"));
    assertEquals(Boolean.FALSE, probe(server.url("/page").toString(), "p2").value);
    // Without an #EXTM3U header, two media lines, one an absolute URL and one a path, are enough
    // to count as a playlist.
    server.enqueue(new MockResponse().setBody("http://a.test/1.ts\n/2.ts\n"));
    assertEquals(Boolean.TRUE, probe(server.url("/bare").toString(), "p3").value);
  }

  @Test
  public void errorsAreRejectedWithTheirCodes() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(404));
    assertEquals("HTTP_ERROR", probe(server.url("/missing").toString(), "p4").errorCode());
    // A string that does not parse as a URL is rejected with its own code, and a whitespace-only
    // request id is rejected as INVALID_REQUEST_ID.
    assertEquals("INVALID_URL", probe("not a url", "p5").errorCode());
    assertEquals("INVALID_REQUEST_ID", probe(server.url("/x").toString(), " ").errorCode());
  }
}
