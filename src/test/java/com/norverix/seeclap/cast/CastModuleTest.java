/*
 * Tests the cast module from the JS side with no real devices. Each call goes through call, which
 * hands a PromiseResult's promise to the method and waits for it to settle. The first test checks
 * which commands fail with a named error and which succeed with nothing to do while no device is
 * connected. It then has analyzeStream probe an HLS master playlist served locally. The second
 * test sends SSDP searches to a local UDP socket through two system properties. The socket answers
 * with the URL of a device description served by a mock server, and the test waits for the device
 * to be emitted and listed.
 */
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
import com.norverix.seeclap.testing.EmitRecordingContext;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CastModuleTest {
  /**
   * Runs the method with a fresh result, then blocks in await until the promise settles, so each
   * call's outcome is known before the next starts.
   */
  private static PromiseResult call(Consumer<PromiseResult> method) throws Exception {
    PromiseResult result = new PromiseResult();
    method.accept(result);
    return result.await();
  }

  @Test
  public void withNoCastDeviceCommandsAreRefusedOrIdleAndAStreamIsStillAnalyzed() throws Exception {
    CastModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapCast");
    // Port 9 on the loopback address is expected to be closed, so fetching the stream fails and
    // analyzeStream rejects with ANALYZE_ERROR.
    assertEquals("ANALYZE_ERROR", call(r -> module.analyzeStream("http://127.0.0.1:9/x.m3u8", r.promise)).errorCode());
    // initialize resolves without error even with no cast device present.
    assertNull(call(r -> module.initialize(r.promise)).errorCode());
    assertEquals(0, ((ReadableArray) call(r -> module.getDevices(r.promise)).value).size());
    // Connecting to an id never discovered rejects.
    assertEquals("CONNECT_ERROR", call(r -> module.connect("tv-1", r.promise)).errorCode());

    // Without a connection and its access, commands that need access are refused...
    assertEquals("PLAY_ERROR", call(r -> module.play(r.promise)).errorCode());
    assertEquals("SEEK_ERROR", call(r -> module.seek(1000.0, r.promise)).errorCode());
    assertEquals("LOAD_ERROR", call(r -> module.loadMedia("http://127.0.0.1:9/a.mp4", "A", "video", null, null, r.promise)).errorCode());
    assertEquals("MESSAGE_ERROR", call(r -> module.sendMessage("{\"type\":\"pause\"}", r.promise)).errorCode());
    assertEquals("AUDIO_TRACKS_ERROR", call(r -> module.requestAudioTracks(r.promise)).errorCode());
    assertEquals("TEXT_TRACKS_ERROR", call(r -> module.requestTextTracks(r.promise)).errorCode());
    // Selecting a track rejects with the same code as requesting tracks of that kind.
    assertEquals("AUDIO_TRACKS_ERROR", call(r -> module.selectAudioTrack(1.0, r.promise)).errorCode());
    assertEquals("TEXT_TRACKS_ERROR", call(r -> module.selectTextTrack(1.0, r.promise)).errorCode());
    // ...and the others have nothing to act on.
    assertNull(call(r -> module.pause(r.promise)).errorCode());
    assertNull(call(r -> module.stop(r.promise)).errorCode());
    assertNull(call(r -> module.setVolume(0.5, r.promise)).errorCode());
    assertNull(call(r -> module.setMuted(true, r.promise)).errorCode());
    assertNull(call(r -> module.disconnect(r.promise)).errorCode());

    try (MockWebServer server = new MockWebServer()) {
      // Port 0 lets the server take a free loopback port, read back through getPort.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      // The header carries a charset parameter that must be gone from the reported contentType.
      // The body has one audio rendition and two variants.
      server.enqueue(new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl; charset=utf-8").setBody(
          "#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES\n"
              + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n"
              + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1920x1080\nhigh.m3u8\n"));
      ReadableMap stream = (ReadableMap) call(r -> module.analyzeStream("http://127.0.0.1:" + server.getPort() + "/live.m3u8", r.promise)).value;
      assertEquals("hls", stream.getString("kind"));
      assertEquals("application/vnd.apple.mpegurl", stream.getString("contentType"));
      assertTrue(stream.getBoolean("isMaster"));
      // variantCount counts the two STREAM-INF entries, and maxHeight is the larger height among
      // their RESOLUTION values: 1080, from 1920x1080.
      assertEquals(2, stream.getInt("variantCount"));
      assertEquals(1080, stream.getInt("maxHeight"));
      assertEquals("en", stream.getArray("audioTracks").getMap(0).getString("language"));
      // The probe requests only bytes 0 to 262143 inclusive, the first 262144 bytes of the
      // playlist.
      assertEquals("bytes=0-262143", server.takeRequest().getHeader("Range"));
    }
    // Tears the module down as React does when its instance is destroyed.
    module.onCatalystInstanceDestroy();
  }

  /**
   * Blocks until a datagram arrives or the socket timeout throws SocketTimeoutException. It
   * decodes only the packet's length, since the reused buffer may hold older bytes past it.
   */
  private static String received(DatagramSocket socket, DatagramPacket packet) throws Exception {
    socket.receive(packet);
    return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
  }

  @Test
  public void aDlnaRendererAnsweringTheSearchIsDescribedAndReported() throws Exception {
    // The renderer socket binds a free loopback port; try-with-resources closes it and the server
    // even when an assertion fails.
    try (DatagramSocket renderer = new DatagramSocket(0, InetAddress.getByName("127.0.0.1")); MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      // The description lists one AVTransport service; its UDN, friendlyName and manufacturer are
      // checked later as the device's id, name and manufacturer.
      server.enqueue(new MockResponse().setBody("<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><UDN>uuid:tv</UDN>"
          + "<friendlyName>Living TV</friendlyName><manufacturer>Acme</manufacturer><serviceList><service>"
          + "<serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType><controlURL>/avt</controlURL>"
          + "</service></serviceList></device></root>"));
      // The settings that take the SSDP search in place of its multicast group.
      System.setProperty("seeclap.ssdp.address", "127.0.0.1");
      // Both properties are set before discovery starts and cleared in finally, because system
      // properties outlive the test.
      System.setProperty("seeclap.ssdp.port", String.valueOf(renderer.getLocalPort()));
      EmitRecordingContext context = new EmitRecordingContext(RuntimeEnvironment.getApplication());
      CastModule module = AppPackages.module(context, "SeeClapCast");
      assertNull(call(r -> module.initialize(r.promise)).errorCode());
      assertNull(call(r -> module.startDiscovery(r.promise)).errorCode());

      // A long real-time wait for the first search, so a slow start does not fail the test.
      renderer.setSoTimeout(10_000);
      DatagramPacket search = new DatagramPacket(new byte[2048], 2048);
      String text = received(renderer, search);
      assertTrue(text.startsWith("M-SEARCH * HTTP/1.1\r\n"));
      // The search must be an SSDP M-SEARCH whose ST asks for MediaRenderer devices.
      assertTrue(text.contains("\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n"));
      // The reply carries a MediaRenderer USN and points LOCATION at the mock server's
      // description.
      byte[] answer = ("HTTP/1.1 200 OK\r\nUSN: uuid:tv::urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
          + "LOCATION: http://127.0.0.1:" + server.getPort() + "/description.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
      // The reply goes back to the search's source address.
      renderer.send(new DatagramPacket(answer, answer.length, search.getSocketAddress()));
      // The device's clock moves on: a second into the search it is sent again, after three it ends.
      renderer.setSoTimeout(500);
      boolean resent = false;
      // Up to 20 steps of 200 ms of simulated clock, four seconds in all, each waiting up to 500
      // ms of real time for the repeated search.
      for (int i = 0; i < 20 && !resent; i++) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        try {
          resent = received(renderer, search).startsWith("M-SEARCH");
        } catch (SocketTimeoutException notYet) {
        }
      }
      assertTrue(resent);
      // Three more simulated seconds carry the search past its end.
      ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
      // Waits up to ten real seconds for the description fetch, whose path must be the one in
      // LOCATION.
      assertEquals("/description.xml", server.takeRequest(10, TimeUnit.SECONDS).getPath());

      ReadableMap changed = null;
      // Polls the recorded events every 100 ms, up to about ten seconds, stopping once a
      // CastDevicesChanged payload is found.
      for (int i = 0; i < 100 && changed == null; i++) {
        for (int e = 0; e < context.emitted.size(); e++) {
          if ("CastDevicesChanged".equals(context.emitted.get(e)[0])) changed = (ReadableMap) context.emitted.get(e)[1];
        }
        Thread.sleep(100);
      }
      ReadableMap device = changed.getArray("devices").getMap(0);
      assertEquals("uuid:tv", device.getString("id"));
      assertEquals("Living TV", device.getString("name"));
      assertEquals("dlna", device.getString("protocol"));
      assertEquals("Acme", device.getString("manufacturer"));
      assertEquals("127.0.0.1", device.getString("ipAddress"));
      // getDevices must list the same device the event reported.
      ReadableArray listed = (ReadableArray) call(r -> module.getDevices(r.promise)).value;
      assertEquals(1, listed.size());
      assertEquals("Living TV", listed.getMap(0).getString("name"));
      assertNull(call(r -> module.stopDiscovery(r.promise)).errorCode());
      module.onCatalystInstanceDestroy();
    } finally {
      // Clears both properties in every case, so later tests in the JVM search the multicast group
      // again.
      System.clearProperty("seeclap.ssdp.address");
      System.clearProperty("seeclap.ssdp.port");
    }
  }
}
