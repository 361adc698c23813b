/*
 * Exercises the import receiver's lifecycle through ImportServerModule, using an
 * EmitRecordingContext that records each event the module emits. The single test shows that start
 * is refused while the host is in the background, and that a resumed host gets a session, port,
 * host and six-digit code. It then shows how requests and reservations are answered, and that stop
 * emits a closing state event and frees the port. The start helper idles the main looper before
 * awaiting its promise.
 */
package com.norverix.seeclap.importserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
@Config(application = MainApplication.class)
public class ImportServerModuleTest {
  /**
   * A 64-character hexadecimal string, passed to start as the owner and used as the first segment
   * of each reservation path.
   */
  private static final String OWNER = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

  @Test
  public void aResumedHostOpensTheReceiverWhereTheSettingPointsAndStopClosesIt() throws Exception {
    // The receiver listens on the address that seeclap.listenAddress names (else its Wi-Fi one).
    System.setProperty("seeclap.listenAddress", "127.0.0.1");
    EmitRecordingContext context = new EmitRecordingContext(RuntimeEnvironment.getApplication());
    ImportServerModule module = AppPackages.module(context, "SeeClapImportServer");
    try {
      // A host that is not resumed opens nothing, and nothing is reserved without a session.
      assertEquals("import_background", start(module).errorCode());
      PromiseResult busy = new PromiseResult();
      // Authorizing under a session that start never issued is answered with import_busy.
      module.authorize("no-session", "upload-1", OWNER + "/upload-1.mp4", 1024.0, busy.promise);
      assertEquals("import_busy", busy.await().errorCode());

      // With the host resumed, the same start call now succeeds.
      context.onHostResume(null);
      ReadableMap info = (ReadableMap) start(module).value;
      String session = info.getString("session");
      // The port is read back so the test can reach the receiver and later check that it is
      // closed.
      int port = info.getInt("port");
      assertEquals("127.0.0.1", info.getString("host"));
      assertTrue(info.getString("code").matches("[0-9]{6}"));
      // The request parser's target and header patterns are hidden constants, so every request
      // is answered as invalid; so is a reservation's path, after its session check passed.
      Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/").build();
      try (Response page = new OkHttpClient().newCall(request).execute()) {
        assertEquals("400 {\"error\":\"invalid_request\"}", page.code() + " " + page.body().string());
      }
      PromiseResult reserved = new PromiseResult();
      module.authorize(session, "upload-1", OWNER + "/upload-1.mp4", 1024.0, reserved.promise);
      assertEquals("import_invalid_path", reserved.await().errorCode());
      PromiseResult frozen = new PromiseResult();
      // Freezing the upload resolves without error even though its reservation was refused.
      module.freeze(session, "upload-1", frozen.promise);
      assertNull(frozen.await().errorCode());

      PromiseResult stopped = new PromiseResult();
      module.stop(stopped.promise);
      assertNull(stopped.await().errorCode());
      // The first recorded event is the state change that stop emits, carrying the session from
      // start.
      ReadableMap state = (ReadableMap) context.emitted.get(0)[1];
      assertEquals("ImportServerState " + session + " stopped closed", context.emitted.get(0)[0] + " "
          + state.getString("session") + " " + state.getString("state") + " " + state.getString("reason"));
      // Once stopped, nothing listens on the port, so a new connection is refused.
      assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", port).close());
    } finally {
      // The JVM-wide property is cleared and the module invalidated even when an assertion fails,
      // so later tests do not inherit the listen address.
      System.clearProperty("seeclap.listenAddress");
      module.invalidate();
    }
  }

  private static PromiseResult start(ImportServerModule module) throws InterruptedException {
    PromiseResult started = new PromiseResult();
    module.start(OWNER, "<html>receiver</html>", started.promise);
    // Runs any work that start posted to the main looper before the result is awaited, since
    // Robolectric runs main-looper tasks only when the looper is idled.
    ShadowLooper.idleMainLooper();
    return started.await();
  }
}
