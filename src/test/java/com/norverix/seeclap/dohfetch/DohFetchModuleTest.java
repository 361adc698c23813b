/*
 * Tests the DohFetch module against a local MockWebServer. A begin call resolves with a requestId,
 * and a separate await call on that id resolves with the response map or rejects with an error
 * code. Variants follow redirects or not, write bodies to files within a byte budget, and can be
 * aborted. Further tests turn the encrypted-DNS rule on and off and probe a DNS-over-HTTPS
 * resolver whose endpoint comes from the seeclap.doh.endpoint system property.
 */
package com.norverix.seeclap.dohfetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DohFetchModuleTest {
  private static DohFetchModule module() {
    return AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "DohFetch");
  }

  /**
   * The begin methods resolve with a map whose requestId names the request for await, abort and
   * fileProgress.
   */
  private static String id(PromiseResult begun) throws Exception {
    return ((ReadableMap) begun.await().value).getString("requestId");
  }

  /**
   * Starts waiting on a request and returns without blocking, so a test can act while the wait is
   * pending, for example abort the request.
   */
  private static PromiseResult await(DohFetchModule module, String id) {
    PromiseResult result = new PromiseResult();
    module.await(id, result.promise);
    return result;
  }

  /** An address, not a name: the module resolves names over DoH, IP literals it connects to directly. */
  private static String url(MockWebServer server, String path) {
    return "http://127.0.0.1:" + server.getPort() + path;
  }

  private static String base64(String text) {
    return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
  }

  @Test
  public void requestsFollowRedirectsThemselvesOrNotAndAnAbortRejectsTheWaiter() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      DohFetchModule module = module();

      // begin follows a 307 itself, keeping the POST and its body (an IP literal skips DoH).
      server.enqueue(new MockResponse().setResponseCode(307).setHeader("Location", "/final"));
      server.enqueue(new MockResponse().setHeader("X-Answer", "yes").setBody("done"));
      PromiseResult begun = new PromiseResult();
      // The method is given in lowercase, yet both requests the server records are POST; the body
      // goes in as base64 and arrives as hi.
      module.begin(url(server, "/start"), "post", JavaOnlyMap.of("Content-Type", "text/plain"), base64("hi"), 10_000.0, begun.promise);
      ReadableMap map = (ReadableMap) await(module, id(begun)).await().value;
      assertEquals(200, map.getInt("status"));
      assertEquals(url(server, "/final"), map.getString("finalURL"));
      // redirects counts the hops followed: the single 307 here.
      assertEquals(1, map.getInt("redirects"));
      assertEquals("127.0.0.1", map.getString("ip"));
      assertEquals(base64("done"), map.getString("bodyBase64"));
      // Header names come back lowercased: the server sent X-Answer.
      assertEquals("yes", map.getMap("headers").getString("x-answer"));
      // Both the first and the redirected request carry the method, the body and the module's
      // User-Agent.
      for (int i = 0; i < 2; i++) {
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("hi", request.getBody().readUtf8());
        assertEquals("SeeClap-DohFetch", request.getHeader("User-Agent"));
      }

      // beginNoRedirect hands the redirect itself back.
      server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/elsewhere").setBody("moved"));
      PromiseResult bounded = new PromiseResult();
      // Null headers and body are accepted for a GET.
      module.beginNoRedirect(url(server, "/nr"), "GET", null, null, 5_000.0, 1024.0, bounded.promise);
      map = (ReadableMap) await(module, id(bounded)).await().value;
      assertEquals(302, map.getInt("status"));
      // The 302 comes back as it is: no hop counted, and the body is the redirect's own.
      assertEquals(0, map.getInt("redirects"));
      assertEquals(base64("moved"), map.getString("bodyBase64"));
      assertEquals("/nr", server.takeRequest().getPath());

      // A compat GET that never gets an answer: abort rejects whoever awaits it.
      server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
      PromiseResult compat = new PromiseResult();
      module.beginCompat(url(server, "/slow"), null, 10_000.0, compat.promise);
      String slow = id(compat);
      PromiseResult pending = await(module, slow);
      // Taking the request first ensures the GET reached the server before abort, so abort cuts a
      // request in flight.
      assertEquals("GET", server.takeRequest().getMethod());
      module.abort(slow);
      assertEquals("ERR_ABORTED", pending.await().errorCode());
      // After abort the id is forgotten, so a second await finds no such request.
      assertEquals("ERR_NO_SUCH_REQUEST", await(module, slow).await().errorCode());
      module.invalidate();
    }
  }

  @Test
  public void aFileDownloadIsWrittenWithinItsBudgetAndReadBack() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      DohFetchModule module = module();
      server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:-1,One\n"));
      PromiseResult begun = new PromiseResult();
      // The string fresh is accepted in this position, unlike tcp at the end of this test.
      module.beginFile(url(server, "/list.m3u"), "fresh", null, 5_000.0, 1_000_000.0, begun.promise);
      String id = id(begun);
      ReadableMap map = (ReadableMap) await(module, id).await().value;
      assertTrue(map.getBoolean("bodyStoredInFile"));
      // 23 bytes: 8 for the first line and 15 for the second, newlines included.
      assertEquals(23, map.getInt("bytes"));
      String path = map.getString("bodyFilePath");

      PromiseResult progress = new PromiseResult();
      module.fileProgress(id, progress.promise);
      // fileProgress reports the bytes written as a double, here the full 23 once finished.
      assertEquals(23.0, (Double) progress.await().value, 0.0);
      PromiseResult text = new PromiseResult();
      module.readBodyUtf8(path, 1_000.0, text.promise);
      assertEquals("#EXTM3U\n#EXTINF:-1,One\n", text.await().value);
      PromiseResult tooSmall = new PromiseResult();
      // A limit of 10, below the file's 23 bytes, rejects the read instead of returning part of
      // it.
      module.readBodyUtf8(path, 10.0, tooSmall.promise);
      assertEquals("ERR_BODY_TOO_LARGE", tooSmall.await().errorCode());

      // Past its budget the download fails and leaves no file.
      server.enqueue(new MockResponse().setBody("0123456789"));
      PromiseResult small = new PromiseResult();
      // The budget of 4 is smaller than the 10-byte body, so the download fails with
      // ERR_RESPONSE_TOO_LARGE.
      module.beginFile(url(server, "/big"), "fresh", null, 5_000.0, 4.0, small.promise);
      String over = id(small);
      assertEquals("ERR_RESPONSE_TOO_LARGE", await(module, over).await().errorCode());
      PromiseResult none = new PromiseResult();
      module.fileProgress(over, none.promise);
      assertEquals(0.0, (Double) none.await().value, 0.0);

      PromiseResult invalid = new PromiseResult();
      module.beginFile(url(server, "/x"), "tcp", null, 5_000.0, 10.0, invalid.promise);
      assertEquals("INVALID_PARAMS", invalid.await().errorCode());
      module.invalidate();
    }
  }

  @Test
  public void encryptedDnsTurnsOnForTheRegisteredModuleAndThenSkipsTheDnsCheck() throws Exception {
    DohFetchModule module = module();
    // Only this test calls initialize: enabling needs the registered module, as the refusal after
    // invalidate shows.
    module.initialize();
    PromiseResult enabled = new PromiseResult();
    // The host passed here is kept as triggerHost in the returned state.
    module.encryptedDnsEnable(null, "films.example.com", enabled.promise);
    ReadableMap state = (ReadableMap) enabled.await().value;
    assertTrue(state.getBoolean("on"));
    assertEquals("films.example.com", state.getString("triggerHost"));

    // While it is on, the check makes no lookups at all.
    PromiseResult check = new PromiseResult();
    module.dnsCheck("films.example.com", check.promise);
    ReadableMap reply = (ReadableMap) check.await().value;
    assertTrue(reply.getBoolean("ruleOn"));
    assertEquals(0, reply.getArray("system").size());
    assertEquals(0, reply.getArray("doh").size());
    PromiseResult evidence = new PromiseResult();
    module.dnsEvidence("films.example.com", evidence.promise);
    assertEquals(null, evidence.await().value);

    PromiseResult disabled = new PromiseResult();
    // The reason passed to disable, user, is kept as lastCut in the state.
    module.encryptedDnsDisable("user", disabled.promise);
    assertFalse(((ReadableMap) disabled.await().value).getBoolean("on"));
    PromiseResult now = new PromiseResult();
    module.encryptedDnsState(now.promise);
    state = (ReadableMap) now.await().value;
    assertFalse(state.getBoolean("on"));
    assertEquals("user", state.getString("lastCut"));

    // Once the module is gone, nobody watches the network: enabling is refused.
    module.invalidate();
    PromiseResult refused = new PromiseResult();
    // module() builds a fresh instance that never ran initialize; with the registered one
    // invalidated, enabling fails and lastCut is network.
    module().encryptedDnsEnable(null, "films.example.com", refused.promise);
    state = (ReadableMap) refused.await().value;
    assertFalse(state.getBoolean("on"));
    assertEquals("network", state.getString("lastCut"));
  }

  /** A DNS-over-HTTPS resolver on 127.0.0.1: films.example.com has the A record 192.0.2.10, nothing else answers. */
  private static final class Resolver extends Dispatcher {
    @Override
    public MockResponse dispatch(RecordedRequest request) {
      // The body is the query in wire format; reading it as ISO-8859-1 keeps one char per byte, so
      // the length-prefixed labels of films.example.com can be matched as text.
      byte[] query = request.getBody().readByteArray();
      boolean known = new String(query, StandardCharsets.ISO_8859_1).contains("\5films\7example\3com\0\0\1");
      byte[] answer = known ? new byte[] {(byte) 0xc0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, (byte) 192, 0, 2, 10} : new byte[0];
      // The reply starts as a copy of the query with the answer bytes appended, and then a few
      // header bytes are overwritten.
      byte[] reply = Arrays.copyOf(query, query.length + answer.length);
      System.arraycopy(answer, 0, reply, query.length, answer.length);
      reply[2] = (byte) 0x81;
      reply[3] = (byte) 0x80;
      reply[7] = (byte) (known ? 1 : 0);
      return new MockResponse().setHeader("Content-Type", "application/dns-message").setBody(new Buffer().write(reply));
    }
  }

  @Test
  public void anEncryptedDnsProbeAsksTheResolversInWireFormat() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.setDispatcher(new Resolver());
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      // Points the module's DoH requests at the mock resolver; it is cleared in finally so it does
      // not leak into later tests.
      System.setProperty("seeclap.doh.endpoint", "http://127.0.0.1:" + server.getPort());
      DohFetchModule module = module();
      PromiseResult probe = new PromiseResult();
      // The mixed-case name still matches the lowercase labels the Resolver looks for, so the
      // module lowercases it before building the query.
      module.encryptedDnsProbe("Films.Example.com", 5_000.0, probe.promise);
      ReadableMap outcome = (ReadableMap) probe.await().value;
      assertEquals("ok", outcome.getString("result"));
      assertEquals(1, outcome.getArray("addresses").size());
      assertEquals("192.0.2.10", outcome.getArray("addresses").getString(0));
      RecordedRequest query = server.takeRequest();
      assertEquals("POST", query.getMethod());
      assertEquals("/dns-query", query.getPath());
      assertEquals("application/dns-message", query.getHeader("Accept"));

      // A name no resolver knows: every resolver is asked, and the probe fails.
      PromiseResult unknown = new PromiseResult();
      module.encryptedDnsProbe("nowhere.example.com", 5_000.0, unknown.promise);
      outcome = (ReadableMap) unknown.await().value;
      assertEquals("fail", outcome.getString("result"));
      assertEquals(0, outcome.getArray("addresses").size());
      // Eight requests reached the mock in all: two from the first probe and six from the unknown
      // name.
      assertEquals(2 + 3 * 2, server.getRequestCount());
      module.invalidate();
    } finally {
      System.clearProperty("seeclap.doh.endpoint");
    }
  }
}
