/*
 * Exercises the action sheet native module under Robolectric against a real activity that the
 * context treats as resumed. The test sets the palette and opens a sheet through show, then
 * through showOptions. It reads each dialog back through shown, which idles the main looper and
 * takes the latest dialog; the alert module test reuses both palette and shown. The palette is set
 * before either call, and each promise is awaited only after the main looper has run the click or
 * cancel.
 */
package com.norverix.seeclap.actionsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.OptionDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ActionSheetModuleTest {

  /** A full palette for both modes, as JS sends it (ARGB colours as doubles). */
  public static JavaOnlyMap palette() {
    JavaOnlyMap mode = new JavaOnlyMap();
    for (String key : new String[] {"surface", "text", "secondary", "border", "fill", "primary", "onPrimary", "accentText", "danger"}) {
      // Every key gets the same number, a double as JS numbers arrive, since the test only needs
      // each key present.
      mode.putDouble(key, 4279312947.0);
    }
    // The one map serves as both light and dark, so either mode finds a full set.
    return JavaOnlyMap.of("light", mode, "dark", mode);
  }

  /** With the palette set, show and showOptions present the sheet over the current activity; the
   *  promise resolves with the tapped row, or -1 when the sheet is cancelled. */
  @Test
  public void presentsTheSheetAndResolvesWithTheChosenRowOrCancelled() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    // Resuming the host with the activity gives the module a current activity to show the dialog
    // over.
    context.onHostResume(activity);
    ActionSheetModule module = AppPackages.module(context, "SeeClapActionSheet");
    module.initialize();
    module.setPalette(palette());

    PromiseResult chosen = new PromiseResult();
    // The leading check mark on the second label comes back as a checked flag, stripped from the
    // label, as the asserts below show.
    module.show("Sort", JavaOnlyArray.of("Name", "\u2713 Date"), "Cancel", chosen.promise);
    OptionDialog sheet = shown();
    assertEquals("Date", sheet.params.items.get(1).label);
    assertTrue(sheet.params.items.get(1).checked);
    // Position 2 is clicked and the promise resolves with 1, so list positions run one ahead of
    // item indices.
    sheet.list.performItemClick(null, 2, 2);
    // Runs a second of the main looper's clock so the click's posted handling completes before the
    // promise is read.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(1, chosen.await().value);

    PromiseResult cancelled = new PromiseResult();
    module.showOptions("Sort", JavaOnlyArray.of(JavaOnlyMap.of("label", "Name"), JavaOnlyMap.of("label", "Size", "disabled", true)),
        "Cancel", cancelled.promise);
    OptionDialog options = shown();
    // Each call creates a new dialog rather than reusing the first.
    assertNotSame(sheet, options);
    // Position 2 is the disabled Size item, so this click must not resolve; the cancel that
    // follows settles the promise with -1.
    options.list.performItemClick(null, 2, 2);
    options.cancel();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(-1, cancelled.await().value);
  }

  static OptionDialog shown() {
    // Idles first so a show posted to the main thread has run before the latest dialog is read.
    ShadowLooper.idleMainLooper();
    OptionDialog dialog = (OptionDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }
}
