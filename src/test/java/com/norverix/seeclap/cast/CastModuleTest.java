package com.norverix.seeclap.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.net.InetAddress;
import java.util.function.Consumer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CastModuleTest {
  private static PromiseResult call(Consumer<PromiseResult> method) throws Exception {
    PromiseResult result = new PromiseResult();
    method.accept(result);
    return result.await();
  }

  @Test
  public void withNoCastDeviceCommandsAreRefusedOrIdleAndAStreamIsStillAnalyzed() throws Exception {
    CastModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapCast");
    assertEquals("ANALYZE_ERROR", call(r -> module.analyzeStream("http://127.0.0.1:9/x.m3u8", r.promise)).errorCode());
    assertNull(call(r -> module.initialize(r.promise)).errorCode());
    assertEquals(0, ((ReadableArray) call(r -> module.getDevices(r.promise)).value).size());
    assertEquals("CONNECT_ERROR", call(r -> module.connect("tv-1", r.promise)).errorCode());

    // Without a connection and its access, commands that need access are refused...
    assertEquals("PLAY_ERROR", call(r -> module.play(r.promise)).errorCode());
    assertEquals("SEEK_ERROR", call(r -> module.seek(1000.0, r.promise)).errorCode());
    assertEquals("LOAD_ERROR", call(r -> module.loadMedia("http://127.0.0.1:9/a.mp4", "A", "video", null, null, r.promise)).errorCode());
    assertEquals("MESSAGE_ERROR", call(r -> module.sendMessage("{\"type\":\"pause\"}", r.promise)).errorCode());
    assertEquals("AUDIO_TRACKS_ERROR", call(r -> module.requestAudioTracks(r.promise)).errorCode());
    assertEquals("TEXT_TRACKS_ERROR", call(r -> module.requestTextTracks(r.promise)).errorCode());
    assertEquals("AUDIO_TRACKS_ERROR", call(r -> module.selectAudioTrack(1.0, r.promise)).errorCode());
    assertEquals("TEXT_TRACKS_ERROR", call(r -> module.selectTextTrack(1.0, r.promise)).errorCode());
    // ...and the others have nothing to act on.
    assertNull(call(r -> module.pause(r.promise)).errorCode());
    assertNull(call(r -> module.stop(r.promise)).errorCode());
    assertNull(call(r -> module.setVolume(0.5, r.promise)).errorCode());
    assertNull(call(r -> module.setMuted(true, r.promise)).errorCode());
    assertNull(call(r -> module.disconnect(r.promise)).errorCode());

    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      server.enqueue(new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl; charset=utf-8").setBody(
          "#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES\n"
              + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n"
              + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1920x1080\nhigh.m3u8\n"));
      ReadableMap stream = (ReadableMap) call(r -> module.analyzeStream("http://127.0.0.1:" + server.getPort() + "/live.m3u8", r.promise)).value;
      assertEquals("hls", stream.getString("kind"));
      assertEquals("application/vnd.apple.mpegurl", stream.getString("contentType"));
      assertTrue(stream.getBoolean("isMaster"));
      assertEquals(2, stream.getInt("variantCount"));
      assertEquals(1080, stream.getInt("maxHeight"));
      assertEquals("en", stream.getArray("audioTracks").getMap(0).getString("language"));
      assertEquals("bytes=0-262143", server.takeRequest().getHeader("Range"));
    }
    module.onCatalystInstanceDestroy();
  }
}
