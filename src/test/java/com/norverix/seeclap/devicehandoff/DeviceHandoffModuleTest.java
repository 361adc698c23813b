/*
 * Tests the device handoff native module in four areas: which bridge instance owns the handoff
 * runtime, the encrypted journal that the owner changes by compare-and-set, the refusal of entry
 * points meant for another kind of device, and the checks a handoff request must pass before it is
 * posted to the remote function. Each module comes from a fresh bridge context and calls
 * registerHandoffRuntime first, because ownership decides what the later calls may do. Tests that
 * need device keys run DeviceKeyStore.install before building the module. The network test routes
 * HTTPS through a MockWebServer that acts as a local proxy.
 */
package com.norverix.seeclap.devicehandoff;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.testing.DeviceKeyStore;
import com.norverix.seeclap.testing.PeerKeys;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import javax.net.ssl.SSLContext;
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
public class DeviceHandoffModuleTest {
  @Test
  public void aReloadedBridgeTakesOwnershipAndMayNoLongerResetTheJournal() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DeviceHandoffModule first = AppPackages.module(new BridgeReactContext(app), "SeeClapDeviceHandoff");
    // The first module registered in this process becomes the current owner.
    assertTrue(first.registerHandoffRuntime().getBoolean("ownerCurrent"));

    // A second module in the same process is a reloaded bridge: it owns the handoff from now on.
    DeviceHandoffModule second = AppPackages.module(new BridgeReactContext(app), "SeeClapDeviceHandoff");
    WritableMap status = second.registerHandoffRuntime();
    assertTrue(status.getBoolean("ownerCurrent"));
    assertFalse(status.getBoolean("firstBridge"));
    assertFalse(status.getBoolean("mayReset"));
    // Ownership has moved, so the first module no longer reports itself as current.
    assertFalse(first.getHandoffRuntimeStatus().getBoolean("ownerCurrent"));

    WritableMap boot = second.getJournalBootState();
    assertEquals("absent", boot.getString("presence"));
    // Both modules report the same processId because they run in the same process.
    assertEquals(boot.getString("processId"), first.getJournalBootState().getString("processId"));

    PromiseResult reset = new PromiseResult();
    second.resetJournalAtBootstrap(reset.promise);
    // Only the first bridge may reset the journal at bootstrap. The reloaded one owns the runtime
    // but is still refused with HANDOFF_UNAVAILABLE.
    assertEquals("HANDOFF_UNAVAILABLE", reset.await().errorCode());
  }
  @Test
  public void theOwnerWritesReadsAndRemovesTheEncryptedJournalOnlyFromTheExpectedValue() throws Exception {
    // The key store is installed before the module is built, so the journal's encryption has
    // device keys to use.
    DeviceKeyStore.install();
    DeviceHandoffModule module =
        AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapDeviceHandoff");
    module.registerHandoffRuntime();
    String pending = "{\"version\":1,\"phase\":\"pending\",\"operationId\":\"b3A\",\"credentialsHash\":\"\","
        + "\"uid\":\"dXNlcg\",\"processId\":\"\",\"createdAt\":1000,\"expiresAt\":61000}";

    // An expected value of null means there is no journal yet, so writing pending succeeds and
    // resolves TRUE.
    assertEquals(Boolean.TRUE, cas(module, null, pending));
    assertEquals("present", module.getJournalBootState().getString("presence"));
    PromiseResult read = new PromiseResult();
    module.readJournal(read.promise);
    // Reading gives back exactly the string that was written.
    assertEquals(pending, read.await().value);

    // A stale expected value writes nothing.
    assertEquals(Boolean.FALSE, cas(module, null, null));
    // With the current value, pending, as expected and null as next, the journal is removed.
    assertEquals(Boolean.TRUE, cas(module, pending, null));
    PromiseResult gone = new PromiseResult();
    module.readJournal(gone.promise);
    // A missing journal reads as null, not as an error.
    assertNull(gone.await().value);
    assertNull(gone.error);
  }

  @Test
  public void prepareResetsTheDeviceKeysAndARecipientIsRefusedOnTheWrongDevice() throws Exception {
    DeviceKeyStore.install();
    DeviceHandoffModule module =
        AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapDeviceHandoff");
    module.registerHandoffRuntime();
    PromiseResult prepared = new PromiseResult();
    // prepare resets the device keys and must finish without an error.
    module.prepare(prepared.promise);
    assertNull(prepared.await().error);

    // A phone must use createRecipient: the television entry point is refused.
    com.facebook.react.bridge.JavaOnlyMap input = com.facebook.react.bridge.JavaOnlyMap.of(
        "env", "prod", "id", "a", "sourceHash", "b", "sourceNonce", "c");
    PromiseResult tv = new PromiseResult();
    module.createTvRecipient(input, tv.promise);
    assertEquals("HANDOFF_UNAVAILABLE", tv.await().errorCode());
    // With no session, destroying one has nothing to clear and succeeds.
    PromiseResult destroyed = new PromiseResult();
    module.destroyRecipient("no-such-handle", destroyed.promise);
    // destroyRecipient is called with a handle that was never created.
    assertNull(destroyed.await().error);
  }

  /**
   * Runs compareAndSetJournal and waits for it. The result is TRUE when the write or removal took
   * place and FALSE when expected did not match the stored value.
   */
  private static Object cas(DeviceHandoffModule module, String expected, String next) throws Exception {
    PromiseResult result = new PromiseResult();
    module.compareAndSetJournal(expected, next, result.promise);
    return result.await().value;
  }
  @Test
  public void aHandoffRequestGoesOutAsAPostToTheFunctionAndItsJsonAnswerComesBack() throws Exception {
    // The function's host is reached through a proxy on this machine (the JDK's https.proxyHost),
    // which answers for it with a certificate that the test's trust store holds.
    KeyStore held = PeerKeys.make("functions.example");
    // The trust store file holds the certificate that the proxy presents for the function's host,
    // so the client accepts the tunnelled TLS connection.
    File trustFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trust.p12");
    try (FileOutputStream out = new FileOutputStream(trustFile)) {
      // The password given here is the one the trustStorePassword property passes below.
      PeerKeys.trusting(held).store(out, "secret".toCharArray());
    }
    SSLContext tls = PeerKeys.serving(held);

    try (MockWebServer proxy = new MockWebServer()) {
      // Passing true makes MockWebServer expect CONNECT requests, as a tunnelling proxy does.
      proxy.useHttps(tls.getSocketFactory(), true);
      // The first queued response answers the CONNECT and then switches the socket to TLS, so the
      // client's handshake runs against the proxy's certificate.
      proxy.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders());
      // The second queued response answers the POST sent inside the tunnel.
      proxy.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"state\":\"claimed\"}"));
      // Port 0 lets the system pick a free port, which is read back for the proxy property.
      proxy.start(InetAddress.getByName("127.0.0.1"), 0);
      // The proxy and trust store properties are set before the module is built, so its HTTP
      // client starts with them in place.
      System.setProperty("https.proxyHost", "127.0.0.1");
      System.setProperty("https.proxyPort", String.valueOf(proxy.getPort()));
      System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
      System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
      System.setProperty("javax.net.ssl.trustStorePassword", "secret");
      DeviceHandoffModule module =
          AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapDeviceHandoff");
      module.registerHandoffRuntime();

      // Refused before anything is sent: the dev function, a body whose op is another, a token
      // on an operation that takes none.
      assertEquals("HANDOFF_UNAVAILABLE", request(module, "dev", "claim", "{\"op\":\"claim\"}", "").errorCode());
      assertEquals("HANDOFF_UNAVAILABLE", request(module, "prod", "claim", "{\"op\":\"ready\"}", "").errorCode());
      assertEquals("HANDOFF_UNAVAILABLE", request(module, "prod", "claim", "{\"op\":\"claim\"}", "a.b.c").errorCode());
      // None of the three refused requests reached the proxy.
      assertEquals(0, proxy.getRequestCount());

      WritableMap answer = (WritableMap) request(module, "prod", "claim", "{\"op\":\"claim\"}", "").value;
      assertEquals(200, answer.getInt("status"));
      assertEquals("{\"state\":\"claimed\"}", answer.getString("rawBody"));
      // The first recorded request is the CONNECT, whose target is the function's host on port
      // 443.
      assertEquals("functions.example:443", proxy.takeRequest().getRequestLine().split(" ")[1]);
      RecordedRequest post = proxy.takeRequest();
      // The request goes out as a POST to the deviceHandoffV1 path.
      assertEquals("POST /deviceHandoffV1 HTTP/1.1", post.getRequestLine());
      assertEquals("{\"op\":\"claim\"}", post.getBody().readUtf8());
      // The token was empty, so no Authorization header is sent.
      assertNull(post.getHeader("Authorization"));
    } finally {
      // These properties are process-wide, so they are cleared so later tests start without them.
      System.clearProperty("https.proxyHost");
      System.clearProperty("https.proxyPort");
    }
  }

  /**
   * Runs requestHandoff and waits, returning the settled result so the caller can check its value
   * or its errorCode.
   */
  private static PromiseResult request(DeviceHandoffModule module, String env, String op, String body, String token)
      throws Exception {
    PromiseResult result = new PromiseResult();
    module.requestHandoff(env, op, body, token, result.promise);
    return result.await();
  }
}
