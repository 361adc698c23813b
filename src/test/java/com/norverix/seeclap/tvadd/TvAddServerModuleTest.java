package com.norverix.seeclap.tvadd;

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
@Config(application = MainApplication.class, qualifiers = "television")
public class TvAddServerModuleTest {
  @Test
  public void thePageOpensOnlyInTheForegroundAndStopResolvesAfterQueuedStarts() throws Exception {
    // The page listens on the home-network address it finds itself, so a test can only see the
    // refusal: a host that is not resumed opens nothing.
    TvAddServerModule module = AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapTvAddServer");
    PromiseResult started = new PromiseResult();
    module.start("<html></html>", started.promise);
    PromiseResult stopped = new PromiseResult();
    module.stop(stopped.promise);
    ShadowLooper.idleMainLooper();
    assertEquals("tvadd_background", started.await().errorCode());
    assertNull(stopped.await().errorCode());
    module.reply("", "request-1", 200, "{}");
    module.invalidate();
  }
}
