/*
 * Drives SplashModule through a real MainActivity and checks the effects through SplashState's
 * static fields and the log. Start places the splash view, showing the pill text, in the
 * activity's content view. Hide detaches it and clears the field, reenter attaches a new one, and
 * mark logs under the "SeeClapStartup" tag.
 */
package com.norverix.seeclap.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.SplashState;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SplashModuleTest {

  /** JS starts the splash with its pill, hides it, brings it back over the content, and marks
   *  start-up steps in the log (capped at 200 characters). */
  @Test
  public void startHideReenterAndMarkDriveTheSplash() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SplashModule splash = AppPackages.module(new BridgeReactContext(activity.getApplication()), "SeeClapSplash");
    View content = activity.findViewById(android.R.id.content);

    splash.start(JavaOnlyMap.of("pill", JavaOnlyMap.of("text", "Loading")));
    // Each step's work is posted to the main looper, so the checks only hold after idling.
    idle();
    assertEquals("Loading", SplashState.pill.getText());
    assertSame(content, SplashState.splashView.getParent());

    View shown = SplashState.splashView;
    splash.hide();
    idle();
    assertNull(SplashState.splashView);
    // Hide removes the view from the window as well as dropping the reference.
    assertNull(shown.getParent());

    splash.reenter(0);
    idle();
    assertNotNull(SplashState.splashView);
    assertSame(content, SplashState.splashView.getParent());

    splash.mark("x".repeat(300));
    // Mark is read without idling, so it logs synchronously; get(0) takes the only entry, because
    // nothing else in this test logs under that tag.
    ShadowLog.LogItem mark = ShadowLog.getLogsForTag("SeeClapStartup").get(0);
    assertEquals(200, mark.msg.length());
    // SplashState's fields are static, so this hide and the pill reset leave no splash for code
    // that runs after this test.
    splash.hide();
    idle();
    SplashState.pill = null;
  }

  private static void idle() {
    // Runs main-looper tasks due within the next 100 ms, so short delayed posts have also run.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }
}
