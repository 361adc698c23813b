package com.norverix.seeclap.discovery;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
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
}
