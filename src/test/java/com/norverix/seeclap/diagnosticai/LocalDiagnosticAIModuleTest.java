/*
 * Checks, under Robolectric with the app's own application class, how the LocalDiagnosticAI module
 * behaves on a device with no on-device model: availability reports device_unsupported with a null
 * modelId, and a later analyze call is rejected.
 */
package com.norverix.seeclap.diagnosticai;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LocalDiagnosticAIModuleTest {

  @Test
  public void withNoOnDeviceModelTheDeviceIsUnsupportedAndAnalyzeIsRefused() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LocalDiagnosticAIModule module = AppPackages.module(new BridgeReactContext(app), "LocalDiagnosticAI");

    PromiseResult availability = new PromiseResult();
    module.getAvailability(availability.promise);
    ReadableMap status = (ReadableMap) availability.await().value;
    assertEquals("device_unsupported", status.getString("status"));
    assertTrue(status.isNull("modelId"));

    PromiseResult analysis = new PromiseResult();
    // Even a well-formed request, a JSON string with an empty logs array and 60000 as the second
    // argument, is rejected with ERR_ANALYZE.
    module.analyze("{\"logs\":[]}", 60000, analysis.promise);
    assertEquals("ERR_ANALYZE", analysis.await().errorCode());
    // invalidate releases the module at the end; it runs only if both assertions before it pass.
    module.invalidate();
  }
}
