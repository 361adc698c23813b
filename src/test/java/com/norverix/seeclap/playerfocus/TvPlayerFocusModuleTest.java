/*
 * Checks, with the device set up as a television, that the focus module from the package list is
 * named TvPlayerFocus and that its constants tell JS that vertical keys are tracked, through
 * verticalKeys being true.
 */
package com.norverix.seeclap.playerfocus;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "television")
public class TvPlayerFocusModuleTest {
  @Test
  public void tellsJsThatVerticalKeysAreTracked() {
    TvPlayerFocusModule module =
        AppPackages.module(new BridgeReactContext(RuntimeEnvironment.getApplication()), "TvPlayerFocus");
    Map<String, Object> constants = module.getConstants();
    assertEquals("TvPlayerFocus", module.getName());
    assertEquals(Boolean.TRUE, constants.get("verticalKeys"));
  }
}
