package com.norverix.seeclap.discovery;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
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
    assertEquals("invalidRoute", open(module, "203.0.113.7", 80, KEY));
    assertEquals("invalidRoute", open(module, "203.0.113.07", 8443, KEY));
    // the same 32 bytes, but with one of the two unused trailing bits set
    assertEquals("invalidRoute", open(module, "203.0.113.7", 8443, KEY.substring(0, 42) + "B"));
    assertEquals("invalidRoute", open(module, "203.0.113.7", 8443, "short"));
  }

  /** A context whose device event emitter keeps what the module emits. */
  private static final class Emits extends BridgeReactContext {
    final List<Object[]> events = new ArrayList<>();

    Emits() {
      super(RuntimeEnvironment.getApplication());
    }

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
    module.start(7);
    NsdManager.DiscoveryListener discovery = shadowOf(nsd).getDiscoveryListeners("_seeclap._tcp").get(0);

    NsdServiceInfo found = new NsdServiceInfo();
    found.setServiceName("Living room");
    found.setServiceType("_seeclap._tcp");
    discovery.onServiceFound(found);
    discovery.onServiceFound(found);
    assertEquals(1, shadowOf(nsd).getResolveListeners(found).size());
    NsdServiceInfo resolved = new NsdServiceInfo();
    resolved.setServiceName("Living room");
    resolved.setHost(InetAddress.getByName("127.0.0.1"));
    resolved.setPort(80);
    resolved.setAttribute("port", "8443");
    resolved.setAttribute("device_name", "TV");
    resolved.setAttribute("server_id", "srv-1");
    shadowOf(nsd).getResolveListeners(found).get(0).onServiceResolved(resolved);
    discovery.onServiceLost(found);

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
    assertTrue(left == null || left.isEmpty());
    discovery.onServiceLost(found);
    assertEquals(2, context.events.size());
    module.invalidate();
    PromiseResult route = new PromiseResult();
    module.openPinnedRoute("203.0.113.7", 8443, KEY, route.promise);
    assertEquals("unavailable", route.await().errorCode());
  }
}
