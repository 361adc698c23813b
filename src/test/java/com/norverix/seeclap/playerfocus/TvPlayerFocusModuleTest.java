/*
 * Checks that the TV player focus module registers under the name TvPlayerFocus. Its constants
 * must tell JS that vertical keys are tracked.
 */
package com.norverix.seeclap.playerfocus;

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
@Config(application = Application.class)
public class TvPlayerFocusModuleTest {
  @Test
  public void tellsJsThatVerticalKeysAreTracked() {
    TvPlayerFocusModule module =
        new TvPlayerFocusModule(new BridgeReactContext(RuntimeEnvironment.getApplication()));
    Map<String, Object> constants = module.getConstants();
    assertEquals("TvPlayerFocus", module.getName());
    assertEquals(Boolean.TRUE, constants.get("verticalKeys"));
  }
}
