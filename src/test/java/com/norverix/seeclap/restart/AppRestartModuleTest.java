/*
 * Tests AppRestartModule's restart and showcase-launch flow, whose state lives in static fields
 * shared by every instance: pendingGeneration, showcaseSession, showcaseReload and watchdog. The
 * test resets them first, then makes module instances from one context to stand for the module
 * before a reload and the one the reload creates. call runs restart or requestShowcaseLaunch and
 * idles the main looper so work posted there can settle the promise.
 */
package com.norverix.seeclap.restart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AppRestartModuleTest {

  /** Restart needs a resumed activity; then it reloads the host once and resolves. A showcase
   *  launch hands a new generation to the module the reload creates, which confirms it. */
  @Test
  public void restartsAndHandsTheShowcaseGenerationToTheReloadedModule() throws Exception {
    // The fields are static and outlive earlier tests in the same process, so they start from
    // known values.
    AppRestartModule.pendingGeneration = 0;
    AppRestartModule.showcaseSession = false;
    AppRestartModule.showcaseReload = null;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    AppRestartModule module = AppPackages.module(context, "SeeClapAppRestart");

    // With no resumed activity, restart rejects with RESTART_UNAVAILABLE.
    assertEquals("RESTART_UNAVAILABLE", call(module, null).errorCode());
    context.onHostResume(activity);
    PromiseResult restarted = call(module, null);
    assertNull(restarted.errorCode());
    // A second restart also resolves without error.
    assertNull(call(module, null).errorCode());

    AppRestartModule showcase = AppPackages.module(context, "SeeClapAppRestart");
    PromiseResult launch = call(showcase, true);
    assertNull(launch.errorCode());
    // The module made after the launch reads the pending generation into its constants, as the
    // reloaded module would.
    AppRestartModule reloaded = AppPackages.module(context, "SeeClapAppRestart");
    int generation = (Integer) reloaded.getConstants().get("showcaseLaunchGeneration");
    assertEquals(AppRestartModule.pendingGeneration, generation);
    assertEquals(true, reloaded.getConstants().get("showcaseSession"));
    // A watchdog is set while the launch waits to be confirmed.
    assertNotNull(AppRestartModule.watchdog);

    // A stale instance, or a fraction, confirms nothing; the reloaded one ends the watchdog.
    showcase.confirmShowcaseLaunch(generation);
    reloaded.confirmShowcaseLaunch(generation + 0.5);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(generation, AppRestartModule.pendingGeneration);
    reloaded.confirmShowcaseLaunch(generation);
    shadowOf(Looper.getMainLooper()).idle();
    // A matching confirmation from the reloaded instance sets pendingGeneration back to 0 and
    // clears the watchdog.
    assertEquals(0, AppRestartModule.pendingGeneration);
    assertNull(AppRestartModule.watchdog);
  }

  private static PromiseResult call(AppRestartModule module, Boolean showcase) throws Exception {
    PromiseResult result = new PromiseResult();
    // null selects a plain restart; any other value is passed on as the showcase flag.
    if (showcase == null) module.restart(result.promise);
    else module.requestShowcaseLaunch(showcase, result.promise);
    shadowOf(Looper.getMainLooper()).idle();
    return result.await();
  }
}
