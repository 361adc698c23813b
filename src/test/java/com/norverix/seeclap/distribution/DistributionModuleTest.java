/*
 * Checks the SeeClapDistribution module under Robolectric: its constants tell JS the store and the
 * update channels, and openUpdateSettings shows the update dialog only once the React context
 * knows a current activity. The main looper is idled after each call so any work the call posts to
 * the main thread runs before the check.
 */
package com.norverix.seeclap.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import com.facebook.react.bridge.BridgeReactContext;
import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DistributionModuleTest {

  /** JS learns the channel from the constants; openUpdateSettings opens the update dialog over the
   *  current activity, and nothing without one. */
  @Test
  public void tellsTheChannelAndOpensTheUpdateDialogOnTheCurrentActivity() {
    // updateDialog is static, so it is cleared first; a dialog left by another test could
    // otherwise pass the null check.
    UpdateManager.updateDialog = null;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    DistributionModule module = AppPackages.module(context, "SeeClapDistribution");
    assertEquals(Map.of("store", "google", "directUpdates", true, "directChannel", "android", "manualUpdates", true),
        module.getConstants());

    module.openUpdateSettings();
    shadowOf(Looper.getMainLooper()).idle();
    // With no resumed activity on the context, nothing is shown and the static stays null.
    assertNull(UpdateManager.updateDialog);

    // onHostResume makes activity the context's current activity, which the second call needs.
    context.onHostResume(activity);
    module.openUpdateSettings();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog shown = ShadowDialog.getLatestDialog();
    assertTrue(shown.isShowing());
    assertEquals(UpdateManager.updateDialog.dialog, shown);
  }
}
