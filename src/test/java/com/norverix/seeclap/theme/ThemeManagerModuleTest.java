/*
 * Runs ThemeManagerModule under Robolectric on a phone and on a TV. On the phone, theme 2 is
 * stored, theme 3 is ignored, the stored value is read back, night mode is applied, and the TV
 * restart is refused. On the TV, restartWithTvTheme stores the theme and hands off to
 * TvThemeRestartActivity with a Messenger of the current process. That activity kills the process,
 * and when the Messenger's binder dies it relaunches MainActivity in a cleared task. A later
 * initialize then reads the stored theme as the launch theme.
 */
package com.norverix.seeclap.theme;

import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Process;
import androidx.appcompat.app.AppCompatDelegate;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ThemeManagerModuleTest {

  @Test
  public void onAPhoneTheChosenThemeIsStoredAppliedAndReadBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ThemeManagerModule.initialize(app);
    // On a phone, initialize leaves no TV launch theme.
    assertNull(ThemeManagerModule.tvLaunchTheme);
    ThemeManagerModule module = AppPackages.module(new BridgeReactContext(app), "ThemeManager");

    module.setCurrentTheme(2);
    // Out of range: ignored, the stored theme stays.
    module.setCurrentTheme(3);
    PromiseResult current = new PromiseResult();
    module.getCurrentTheme(current.promise);
    assertEquals(2, current.await().value);
    // Theme 2 maps to forced night mode.
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

    PromiseResult restart = new PromiseResult();
    module.restartWithTvTheme(1, restart.promise);
    assertEquals("TV_ONLY", restart.await().errorCode());
  }

  /** On a TV the new theme is stored, the restart activity ends this process through its
   *  Messenger, and once that process has died it starts MainActivity in a new task; the next
   *  process starts in the chosen theme. */
  @Test
  @Config(qualifiers = "television")
  public void onATvRestartWithTvThemeRestartsTheAppInTheChosenTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // This test calls no initialize before the check: the app's own start-up under the television
    // qualifier sets the value, which is MODE_NIGHT_NO while no TV theme is stored.
    assertEquals(Integer.valueOf(AppCompatDelegate.MODE_NIGHT_NO), ThemeManagerModule.tvLaunchTheme);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BridgeReactContext context = new BridgeReactContext(app);
    // The resumed activity becomes the context's current activity, which the restart is started
    // from.
    context.onHostResume(activity);
    ThemeManagerModule module = AppPackages.module(context, "ThemeManager");

    PromiseResult restart = new PromiseResult();
    module.restartWithTvTheme(2, restart.promise);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(restart.await().error);
    // The chosen theme is written before the hand-off, under the "tv_fixed_theme" key of the
    // "seeclap_theme" preferences.
    assertEquals(2, app.getSharedPreferences("seeclap_theme", Context.MODE_PRIVATE).getInt("tv_fixed_theme", 0));
    Intent handoff = shadowOf(app).getNextStartedActivity();
    assertEquals(TvThemeRestartActivity.class.getName(), handoff.getComponent().getClassName());

    TvThemeRestartActivity restarter = Robolectric.buildActivity(TvThemeRestartActivity.class, handoff).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Creating the restart activity and idling is enough for it to kill the current pid.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    Messenger previous = handoff.getParcelableExtra("previous");
    ShadowBinder binder = Shadow.extract((Binder) previous.getBinder());
    // Robolectric never kills a process, so the test calls the death recipient registered on the
    // previous process's binder by hand. That call is what lets the relaunch go ahead.
    binder.getDeathRecipients().get(0).binderDied();
    shadowOf(Looper.getMainLooper()).idle();
    Intent relaunch = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
    // The mask isolates the two task flags, so extra flags on the intent do not fail the check.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
        relaunch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    assertTrue(restarter.isFinishing());

    // Calling initialize again acts as the next process starting, which now reads the stored 2.
    ThemeManagerModule.initialize(app);
    assertEquals(Integer.valueOf(2), ThemeManagerModule.tvLaunchTheme);
  }
}
