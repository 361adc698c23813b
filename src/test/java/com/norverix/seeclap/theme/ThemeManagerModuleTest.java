package com.norverix.seeclap.theme;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.appcompat.app.AppCompatDelegate;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ThemeManagerModuleTest {

  @Test
  public void onAPhoneTheChosenThemeIsStoredAppliedAndReadBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ThemeManagerModule.initialize(app);
    assertNull(ThemeManagerModule.tvLaunchTheme);
    ThemeManagerModule module = AppPackages.module(new BridgeReactContext(app), "ThemeManager");

    module.setCurrentTheme(2);
    // Out of range: ignored, the stored theme stays.
    module.setCurrentTheme(3);
    PromiseResult current = new PromiseResult();
    module.getCurrentTheme(current.promise);
    assertEquals(2, current.await().value);
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

    PromiseResult restart = new PromiseResult();
    module.restartWithTvTheme(1, restart.promise);
    assertEquals("TV_ONLY", restart.await().errorCode());
  }
}
