package com.norverix.seeclap.importserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ImportServerModuleTest {
  private static final String OWNER = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

  @Test
  public void theReceiverOpensOnlyInTheForegroundAndNothingIsReservedWithoutASession() throws Exception {
    // The receiver listens on the Wi-Fi address it finds itself, so a test can only see the
    // refusals: a host that is not resumed opens nothing.
    ImportServerModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapImportServer");
    PromiseResult started = new PromiseResult();
    module.start(OWNER, "<html></html>", started.promise);
    ShadowLooper.idleMainLooper();
    assertEquals("import_background", started.await().errorCode());

    PromiseResult authorized = new PromiseResult();
    module.authorize("no-session", "upload-1", OWNER + "/upload-1.mp4", 1024.0, authorized.promise);
    assertEquals("import_busy", authorized.await().errorCode());

    PromiseResult frozen = new PromiseResult();
    module.freeze("no-session", "upload-1", frozen.promise);
    assertNull(frozen.await().errorCode());
    PromiseResult stopped = new PromiseResult();
    module.stop(stopped.promise);
    assertNull(stopped.await().errorCode());
    module.invalidate();
  }
}
