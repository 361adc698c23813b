package com.norverix.seeclap.devicehandoff;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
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
@Config(application = MainApplication.class)
public class DeviceHandoffModuleTest {
  @Test
  public void aReloadedBridgeTakesOwnershipAndMayNoLongerResetTheJournal() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DeviceHandoffModule first = AppPackages.module(new BridgeReactContext(app), "SeeClapDeviceHandoff");
    assertTrue(first.registerHandoffRuntime().getBoolean("ownerCurrent"));

    // A second module in the same process is a reloaded bridge: it owns the handoff from now on.
    DeviceHandoffModule second = AppPackages.module(new BridgeReactContext(app), "SeeClapDeviceHandoff");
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
