package com.norverix.seeclap.devicehandoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceHandoffModuleTest {
  @Test
  public void aReloadedBridgeTakesOwnershipAndMayNoLongerResetTheJournal() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DeviceHandoffModule first = new DeviceHandoffModule(new BridgeReactContext(app));
    assertTrue(first.registerHandoffRuntime().getBoolean("ownerCurrent"));

    // A second module in the same process is a reloaded bridge: it owns the handoff from now on.
    DeviceHandoffModule second = new DeviceHandoffModule(new BridgeReactContext(app));
    WritableMap status = second.registerHandoffRuntime();
    assertTrue(status.getBoolean("ownerCurrent"));
    assertFalse(status.getBoolean("firstBridge"));
    assertFalse(status.getBoolean("mayReset"));
    assertFalse(first.getHandoffRuntimeStatus().getBoolean("ownerCurrent"));

    WritableMap boot = second.getJournalBootState();
    assertEquals("absent", boot.getString("presence"));
    assertEquals(boot.getString("processId"), first.getJournalBootState().getString("processId"));

    PromiseResult reset = new PromiseResult();
    second.resetJournalAtBootstrap(reset.promise);
    assertEquals("HANDOFF_UNAVAILABLE", reset.await().errorCode());
  }
}
