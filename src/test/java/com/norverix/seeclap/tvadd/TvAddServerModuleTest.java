/*
 * Runs the TV add-page server module on a television configuration, with a context that records
 * every event the module emits. start takes an HTML page and, only while the host is resumed,
 * resolves with session, host and port. reply answers a pending request by session and request id,
 * and stop closes the listener and emits a TvAddServerState event. The listen address comes from a
 * system property, which the test clears in finally together with invalidate.
 */
package com.norverix.seeclap.tvadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.EmitRecordingContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.net.ConnectException;
import java.net.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "television")
public class TvAddServerModuleTest {
  @Test
  public void aResumedHostOpensThePageWhereTheSettingPointsAndStopClosesIt() throws Exception {
    // The page listens on the address that seeclap.listenAddress names (else its home-network one).
    System.setProperty("seeclap.listenAddress", "127.0.0.1");
    EmitRecordingContext context = new EmitRecordingContext(RuntimeEnvironment.getApplication());
    TvAddServerModule module = AppPackages.module(context, "SeeClapTvAddServer");
    try {
      // A host that is not resumed opens nothing.
      assertEquals("tvadd_background", start(module).errorCode());

      context.onHostResume(null);
      ReadableMap info = (ReadableMap) start(module).value;
      String session = info.getString("session");
      // The port is read from the resolved map because the test never chooses one.
      int port = info.getInt("port");
      assertEquals("127.0.0.1", info.getString("host"));
      // The request parser's target and header patterns are hidden constants, so every request
      // is answered as invalid and none reaches JS; a reply for no pending request is dropped.
      Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/").build();
      try (Response page = new OkHttpClient().newCall(request).execute()) {
        assertEquals("400 {\"error\":\"invalid_request\"}", page.code() + " " + page.body().string());
      }
      module.reply(session, "request-1", 200, "{}");
      assertEquals(0, context.emitted.size());

      PromiseResult stopped = new PromiseResult();
      module.stop(stopped.promise);
      assertNull(stopped.await().errorCode());
      // The stop event is the first emit of all: the 400 answer and the dropped reply added none.
      ReadableMap state = (ReadableMap) context.emitted.get(0)[1];
      assertEquals("TvAddServerState " + session + " stopped closed", context.emitted.get(0)[0] + " "
          + state.getString("session") + " " + state.getString("state") + " " + state.getString("reason"));
      // After stop, a connection to the old port is refused, so the listener is closed and not
      // merely idle.
      assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", port).close());
    } finally {
      System.clearProperty("seeclap.listenAddress");
      module.invalidate();
    }
  }

  /**
   * Idles the main looper before awaiting, so any step the module posts there runs and the promise
   * can settle.
   */
  private static PromiseResult start(TvAddServerModule module) throws InterruptedException {
    PromiseResult started = new PromiseResult();
    module.start("<html>add</html>", started.promise);
    ShadowLooper.idleMainLooper();
    return started.await();
  }
}
