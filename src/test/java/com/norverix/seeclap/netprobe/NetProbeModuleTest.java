/*
 * Runs the NetProbe module, as the app's packages build it, against a local MockWebServer. A HEAD
 * probe that is redirected once resolves with the final address and headers. A probe of a closed
 * port also resolves, with an error map, instead of rejecting.
 */
package com.norverix.seeclap.netprobe;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NetProbeModuleTest {
  @Test
  public void headProbeFollowsTheRedirectAndAFailureIsClassifiedNotRejected() throws Exception {
    MockWebServer server = new MockWebServer();
    server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    NetProbeModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "NetProbe");
    // The responses are served in order: a 302 to /final, then a default 200 carrying a
    // Content-Type.
    server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "/final"));
    server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain"));

    PromiseResult ok = new PromiseResult();
    module.probe(server.url("/start").toString(), 250.0, "head", ok.promise);
    ReadableMap map = (ReadableMap) ok.await().value;
    assertTrue(map.getBoolean("ok"));
    assertEquals(200, map.getInt("status"));
    assertEquals(server.url("/final").toString(), map.getString("finalURL"));
    assertEquals("text/plain", map.getString("contentType"));
    assertTrue(map.isNull("errKind"));
    assertEquals("HEAD", server.takeRequest().getMethod());
    // The address is taken before shutdown, so the second probe hits a closed port, and the
    // connection is refused.
    String closed = server.url("/gone").toString();
    server.shutdown();

    PromiseResult failed = new PromiseResult();
    // A null method is accepted too.
    module.probe(closed, 1000.0, null, failed.promise);
    ReadableMap error = (ReadableMap) failed.await().value;
    assertFalse(error.getBoolean("ok"));
    assertEquals(0, error.getInt("status"));
    assertEquals(closed, error.getString("finalURL"));
    assertEquals("NETWORK", error.getString("errKind"));
    assertEquals("ConnectException", error.getString("errDomain"));
  }
}
