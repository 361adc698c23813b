/*
 * Exercises the SeeClapDiscovery module in three areas: argument checks on pinned routes, NSD
 * discovery that turns found, resolved and lost services into device events, and routes that open
 * a local port and carry its bytes to a remote peer over TLS. The route tests point the JDK's
 * SOCKS properties at an in-process listener built by peer. That listener records each requested
 * destination and then echoes over TLS as the peer, so the asked list shows every connection a
 * route made. The properties are JVM-wide, so each test sets them itself and clears them in a
 * finally block.
 */
package com.norverix.seeclap.discovery;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PeerKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SeeClapDiscoveryModuleTest {
  // 32 zero bytes, unpadded base64url: the canonical 43-character key text
  private static final String KEY = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

  /**
   * Opens a pinned route and hands back only the error code of the settled promise, for the
   * assertions that follow.
   */
  private static String open(SeeClapDiscoveryModule module, String ip, int port, String key) throws Exception {
    PromiseResult result = new PromiseResult();
    module.openPinnedRoute(ip, port, key, result.promise);
    return result.await().errorCode();
  }

  @Test
  public void pinnedRoutesRefusePrivateAddressesPrivilegedPortsAndNonCanonicalKeys() throws Exception {
    SeeClapDiscoveryModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapDiscovery");
    assertEquals("invalidRoute", open(module, "192.168.1.20", 8443, KEY));
    assertEquals("invalidRoute", open(module, "100.64.0.1", 8443, KEY));
    // Port 80 is below 1024, a privileged port.
    assertEquals("invalidRoute", open(module, "203.0.113.7", 80, KEY));
    // The leading zero in 07 is refused: only the canonical dotted form passes.
    assertEquals("invalidRoute", open(module, "203.0.113.07", 8443, KEY));
    // the same 32 bytes, but with one of the two unused trailing bits set
    assertEquals("invalidRoute", open(module, "203.0.113.7", 8443, KEY.substring(0, 42) + "B"));
    // A key of the wrong length is refused too.
    assertEquals("invalidRoute", open(module, "203.0.113.7", 8443, "short"));
  }

  /** A context whose device event emitter keeps what the module emits. */
  private static final class Emits extends BridgeReactContext {
    /**
     * Holds each emit call's argument array in call order; the assertions read index 0 as the
     * event name and index 1 as the payload.
     */
    final List<Object[]> events = new ArrayList<>();

    Emits() {
      super(RuntimeEnvironment.getApplication());
    }

    /**
     * Whatever type is requested, the proxy implements RCTDeviceEventEmitter alone; emit calls are
     * recorded and every call returns null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
      return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {DeviceEventManagerModule.RCTDeviceEventEmitter.class},
          (proxy, method, args) -> {
            if (method.getName().equals("emit")) events.add(args);
            return null;
          });
    }
  }

  @Test
  public void aFoundServiceIsResolvedOnceAndReportedUntilDiscoveryStops() throws Exception {
    Emits context = new Emits();
    SeeClapDiscoveryModule module = AppPackages.module(context, "SeeClapDiscovery");
    NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
    // start(7) opens discovery session 7, which comes back as discoverySession in the found event.
    module.start(7);
    // Robolectric's NsdManager shadow exposes the listener the module registered for
    // _seeclap._tcp, so the test can play the system's callbacks by hand.
    NsdManager.DiscoveryListener discovery = shadowOf(nsd).getDiscoveryListeners("_seeclap._tcp").get(0);

    NsdServiceInfo found = new NsdServiceInfo();
    found.setServiceName("Living room");
    found.setServiceType("_seeclap._tcp");
    discovery.onServiceFound(found);
    // The same service reported twice must lead to a single resolve request, as the next assertion
    // checks.
    discovery.onServiceFound(found);
    assertEquals(1, shadowOf(nsd).getResolveListeners(found).size());
    NsdServiceInfo resolved = new NsdServiceInfo();
    resolved.setServiceName("Living room");
    resolved.setHost(InetAddress.getByName("127.0.0.1"));
    // The record's own port is 80, but the port attribute says 8443 and the event reports 8443:
    // the attribute wins.
    resolved.setPort(80);
    resolved.setAttribute("port", "8443");
    // device_name becomes the event's host field, while address comes from the resolved host.
    resolved.setAttribute("device_name", "TV");
    resolved.setAttribute("server_id", "srv-1");
    shadowOf(nsd).getResolveListeners(found).get(0).onServiceResolved(resolved);
    // Losing the service after it resolved produces the second event.
    discovery.onServiceLost(found);

    // Exactly two events, found then lost; the duplicate found added none.
    assertEquals(2, context.events.size());
    assertEquals("seeclapServerFound", context.events.get(0)[0]);
    ReadableMap server = (ReadableMap) context.events.get(0)[1];
    assertEquals("TV", server.getString("host"));
    assertEquals("127.0.0.1", server.getString("address"));
    assertEquals(8443, server.getInt("port"));
    assertEquals("srv-1", server.getString("serverId"));
    assertEquals(7, server.getInt("discoverySession"));
    assertEquals("seeclapServerLost", context.events.get(1)[0]);

    // Stopped, the session's late callbacks are dropped; invalidated, no route opens.
    module.stop();
    List<NsdManager.DiscoveryListener> left = shadowOf(nsd).getDiscoveryListeners("_seeclap._tcp");
    // Either null or an empty list counts as no listener left for the type.
    assertTrue(left == null || left.isEmpty());
    // The test still holds the old listener and fires it again; the count stays at two.
    discovery.onServiceLost(found);
    assertEquals(2, context.events.size());
    module.invalidate();
    PromiseResult route = new PromiseResult();
    // Address, port and key are of the shape that passes validation, so unavailable here comes
    // from the invalidated module.
    module.openPinnedRoute("203.0.113.7", 8443, KEY, route.promise);
    assertEquals("unavailable", route.await().errorCode());
  }

  /**
   * The remote end of the routes. The JDK's own setting socksProxyHost sends the routes' connections to this
   * SOCKS4 listener on 127.0.0.1, which notes the address asked for and then answers as the peer over TLS, echoing.
   */
  private static ServerSocket peer(SSLContext tls, List<String> asked) throws IOException {
    ServerSocket socks = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    // The accept loop ends only when accept throws, which happens once the caller's
    // try-with-resources closes the returned socket.
    Thread accepting = new Thread(() -> {
      while (true) {
        Socket raw;
        try {
          raw = socks.accept();
        } catch (IOException closed) {
          return;
        }
        // Each connection gets its own thread, so several routes can be served at once.
        new Thread(() -> {
          try (Socket connection = raw) {
            DataInputStream in = new DataInputStream(raw.getInputStream());
            int port;
            if (in.read() == 4) { // SOCKS 4: an address
              in.read(); // connect
              // The port is kept for the TLS socket created after the handshake.
              port = in.readUnsignedShort();
              byte[] address = new byte[4];
              in.readFully(address);
              while (in.read() > 0) {} // the user id
              // Records the destination as dotted address and port, the form the pinned test
              // compares against.
              asked.add(InetAddress.getByAddress(address).getHostAddress() + ":" + port);
              // After this fixed reply the same socket carries the tunnelled bytes.
              raw.getOutputStream().write(new byte[] {0, 90, 0, 0, 0, 0, 0, 0});
            } else { // SOCKS 5: a host name, no authentication
              // The count byte read first sizes the array of offered methods, which are skipped.
              in.readFully(new byte[in.read()]);
              raw.getOutputStream().write(new byte[] {5, 0});
              in.readFully(new byte[3]); // version, connect, reserved
              // Only the name form is parsed below, so any other address type ends the connection
              // without a reply.
              if (in.read() != 3) return;
              byte[] name = new byte[in.read()];
              in.readFully(name);
              port = in.readUnsignedShort();
              // A named route's destination is recorded as host name and port, so the named test
              // compares against the name itself.
              asked.add(new String(name, StandardCharsets.US_ASCII) + ":" + port);
              raw.getOutputStream().write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            }
            // The raw tunnel is wrapped in TLS; with autoClose true, closing the TLS socket also
            // closes raw.
            SSLSocket peer = (SSLSocket) tls.getSocketFactory().createSocket(raw, "peer", port, true);
            // Set before the first read so the handshake runs on the server side with the keys
            // held by tls.
            peer.setUseClientMode(false);
            InputStream from = peer.getInputStream();
            OutputStream to = peer.getOutputStream();
            // Echoes byte by byte with a flush after each, so the client's four-byte readFully
            // completes; the loop ends when the route closes its side.
            for (int b; (b = from.read()) != -1; ) {
              to.write(b);
              to.flush();
            }
          } catch (IOException ended) {
            // the route or its verification ended the connection
          }
        }).start();
      }
    });
    // Daemon, so a leftover accept loop cannot keep the JVM alive after the tests.
    accepting.setDaemon(true);
    accepting.start();
    return socks;
  }

  private static PromiseResult pinned(SeeClapDiscoveryModule module, String key) throws Exception {
    PromiseResult result = new PromiseResult();
    module.openPinnedRoute("203.0.113.7", 8443, key, result.promise);
    return result.await();
  }

  @Test
  public void aPinnedRouteCarriesALocalPortToItsPeerUntilClosed() throws Exception {
    KeyStore keys = PeerKeys.make("peer");
    SSLContext tls = PeerKeys.serving(keys);
    // The pin is the SHA-256 of the peer certificate's encoded form, in unpadded base64url: 32
    // bytes, the same 43-character form as KEY.
    String pin = Base64.getUrlEncoder().withoutPadding().encodeToString(
        MessageDigest.getInstance("SHA-256").digest(keys.getCertificate(PeerKeys.ALIAS).getEncoded()));
    List<String> asked = new CopyOnWriteArrayList<>();
    try (ServerSocket socks = peer(tls, asked)) {
      // Set before the module is obtained, so its first route already goes through the listener.
      System.setProperty("socksProxyHost", "127.0.0.1");
      System.setProperty("socksProxyPort", String.valueOf(socks.getLocalPort()));
      System.setProperty("socksProxyVersion", "4");
      SeeClapDiscoveryModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapDiscovery");
      // The promise resolves with the local port the route listens on.
      int port = (Integer) pinned(module, pin).value;
      try (Socket local = new Socket("127.0.0.1", port)) {
        local.getOutputStream().write("ping".getBytes(StandardCharsets.UTF_8));
        byte[] echo = new byte[4];
        new DataInputStream(local.getInputStream()).readFully(echo);
        assertEquals("ping", new String(echo, StandardCharsets.UTF_8));
      }
      // verified once on opening, then carried for the local connection
      assertEquals(Collections.nCopies(2, "203.0.113.7:8443"), asked);
      // A route pinned to KEY instead of the certificate's digest is refused with unavailable.
      assertEquals("unavailable", pinned(module, KEY).errorCode());

      // Four routes at most: a fifth, named or pinned, is refused before any connection.
      for (int i = 0; i < 3; i++) {
        // Three more pins, with the first still open, make four open routes.
        assertTrue(pinned(module, pin).value instanceof Integer);
      }
      PromiseResult named = new PromiseResult();
      // A well-formed lowercase name at the limit is refused as unavailable.
      module.openNamedRoute("0123abcd-89ab-cdef-0123-456789abcdef.example", 443, named.promise);
      assertEquals("unavailable", named.await().errorCode());
      PromiseResult badName = new PromiseResult();
      // The same name with uppercase hex gets invalidRoute even at the limit, which shows
      // validation runs before the route count is checked.
      module.openNamedRoute("0123ABCD-89ab-cdef-0123-456789abcdef.example", 443, badName.promise);
      assertEquals("invalidRoute", badName.await().errorCode());

      module.closePinnedRoute(port);
      // The route's listener is closed: its port soon refuses connections.
      long deadline = System.currentTimeMillis() + 3000;
      while (true) {
        try {
          new Socket("127.0.0.1", port).close();
        } catch (ConnectException expected) {
          break;
        }
        if (System.currentTimeMillis() > deadline) fail("a closed route still listens");
        Thread.sleep(50);
      }
      // invalidate runs only if everything above passed; the finally block restores the proxy
      // settings either way.
      module.invalidate();
    } finally {
      System.clearProperty("socksProxyHost");
      System.clearProperty("socksProxyPort");
      System.clearProperty("socksProxyVersion");
    }
  }
  @Test
  public void aNamedRouteReachesItsHostByNameAndIsVerifiedByTheDefaultTrust() throws Exception {
    // Lowercase hex groups followed by a domain: the shape openNamedRoute accepted above, unlike
    // the uppercase variant.
    String host = "0123abcd-89ab-cdef-0123-456789abcdef.example";
    KeyStore keys = PeerKeys.make(host);
    SSLContext tls = PeerKeys.serving(keys);
    // The device would trust the host's certificate through its CA store: here the default trust
    // holds the peer's certificate.
    TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trust.init(PeerKeys.trusting(keys));
    SSLContext deviceTrust = SSLContext.getInstance("TLS");
    deviceTrust.init(null, trust.getTrustManagers(), null);
    // The default context is process-wide, and the named route's handshake with this self-made
    // certificate succeeds only through it.
    SSLContext.setDefault(deviceTrust);
    List<String> asked = new CopyOnWriteArrayList<>();
    try (ServerSocket socks = peer(tls, asked)) {
      System.setProperty("socksProxyHost", "127.0.0.1");
      // With no socksProxyVersion set, the JDK uses SOCKS 5 and passes the name, which the
      // listener records as host:8443.
      System.setProperty("socksProxyPort", String.valueOf(socks.getLocalPort()));
      SeeClapDiscoveryModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapDiscovery");
      PromiseResult named = new PromiseResult();
      module.openNamedRoute(host, 8443, named.promise);
      int port = (Integer) named.await().value;
      try (Socket local = new Socket("127.0.0.1", port)) {
        local.getOutputStream().write("ping".getBytes(StandardCharsets.UTF_8));
        byte[] echo = new byte[4];
        new DataInputStream(local.getInputStream()).readFully(echo);
        assertEquals("ping", new String(echo, StandardCharsets.UTF_8));
      }
      // Two name-form requests: one when the route opened and one for the carried connection, as
      // in the pinned test.
      assertEquals(Collections.nCopies(2, host + ":8443"), asked);
      module.closePinnedRoute(port);
      module.invalidate();
    } finally {
      System.clearProperty("socksProxyHost");
      System.clearProperty("socksProxyPort");
    }
  }
}
