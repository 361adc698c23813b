/*
 * Drives the category menu native module under Robolectric on a real, resumed activity, and checks
 * how the promises it is given settle: with the tapped row's index or key, with -1 on a cancel, or
 * with null when code dismisses the menu. Each test builds the module through moduleOnAnActivity
 * and calls a show method with the anchor view's id. It then idles the main looper so that the
 * dialog the module posts appears, and picks that dialog up as the latest one shown. Taps go
 * through the dialog's list view, and another idle follows each tap before the result is awaited.
 */
package com.norverix.seeclap.categorymenu;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PopupMenuDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CategoryMenuModuleTest {
  /** The module on a resumed activity that shows a view with id 42 to anchor menus. */
  private static CategoryMenuModule moduleOnAnActivity() {
    // setup() takes the activity through create, start and resume, so the module finds a live
    // activity when it is asked to anchor a menu.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    View anchor = new View(activity);
    anchor.setId(42);
    root.addView(anchor, new FrameLayout.LayoutParams(200, 100));
    activity.setContentView(root);
    // Idling runs the layout pass, so the anchor has a size and a position before any menu is
    // placed against it.
    shadowOf(Looper.getMainLooper()).idle();

    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    // onHostResume makes this activity the context's current one; the module needs that activity's
    // window to show a dialog in.
    context.onHostResume(activity);
    CategoryMenuModule module = AppPackages.module(context, "SeeClapCategoryMenu");
    module.initialize();
    return module;
  }

  /** Taps row [index] of the menu's rows (after its title, if any). */
  private static void tap(PopupMenuDialog menu, int index) {
    // List view positions count header rows, so in a titled menu row 0 sits at position 1. Adding
    // the header count keeps the index meaning the same with or without a title; for example, one
    // header and index 2 give position 3.
    menu.listView.performItemClick(null, menu.listView.getHeaderViewsCount() + index, index);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void showOpensAMenuAtTheAnchorAndResolvesWithTheTappedRow() throws Exception {
    CategoryMenuModule module = moduleOnAnActivity();

    PromiseResult result = new PromiseResult();
    module.show(42, JavaOnlyArray.of("Play", "Delete"), "#202020", "#FFFFFF", "#444444", result.promise);
    // The dialog is shown from a posted task, so it exists only after the looper has run.
    shadowOf(Looper.getMainLooper()).idle();

    PopupMenuDialog menu = (PopupMenuDialog) ShadowDialog.getLatestDialog();
    assertTrue(menu.isShowing());
    menu.listView.performItemClick(null, menu.listView.getHeaderViewsCount() + 1, 1);
    shadowOf(Looper.getMainLooper()).idle();

    // Row 1 is "Delete", and the promise resolves with that index rather than the label.
    assertEquals(1, result.await().value);
  }

  /** showChoices: a titled menu whose disabled rows do nothing, resolving with the tapped row's
   *  index, or -1 when cancelled. Live choices: a keepOpen row leaves the menu open, an update for
   *  the menu's session swaps its rows (another session's is dropped), a tap resolves with the
   *  row's key, and dismissLiveChoices for the session closes the menu with null. */
  @Test
  public void choicesResolveWithTheTappedRowAndLiveChoicesUpdateAndDismiss() throws Exception {
    CategoryMenuModule module = moduleOnAnActivity();
    String[] colors = {"#202020", "#FFFFFF", "#444444"};

    PromiseResult chosen = new PromiseResult();
    module.showChoices(42, "Sort", JavaOnlyArray.of(JavaOnlyMap.of("label", "Name"),
        JavaOnlyMap.of("label", "Date", "disabled", true), JavaOnlyMap.of("label", "Size")),
        colors[0], colors[1], colors[2], "#FF0000", chosen.promise);
    shadowOf(Looper.getMainLooper()).idle();
    PopupMenuDialog menu = (PopupMenuDialog) ShadowDialog.getLatestDialog();
    // A non-empty title adds exactly one header row above the choices.
    assertEquals(1, menu.listView.getHeaderViewsCount());
    // Row 1 is "Date", which is marked disabled, so the tap neither resolves the promise nor
    // closes the menu.
    tap(menu, 1);
    assertTrue(menu.isShowing());
    tap(menu, 2);
    // The promise resolves with 2 because indexes count every choice, including disabled ones.
    assertEquals(2, chosen.await().value);

    PromiseResult cancelled = new PromiseResult();
    module.showChoices(42, "", JavaOnlyArray.of(JavaOnlyMap.of("label", "Name")),
        colors[0], colors[1], colors[2], "#FF0000", cancelled.promise);
    shadowOf(Looper.getMainLooper()).idle();
    ShadowDialog.getLatestDialog().cancel();
    shadowOf(Looper.getMainLooper()).idle();
    // Cancelling the dialog, as the back key would, resolves with -1.
    assertEquals(-1, cancelled.await().value);

    PromiseResult live = new PromiseResult();
    // Session 7's first row has keepOpen, so a tap on it must leave the menu up and the promise
    // unsettled.
    module.showLiveChoices(42, 7, JavaOnlyArray.of(JavaOnlyMap.of("key", "hd", "label", "HD", "keepOpen", true),
        JavaOnlyMap.of("key", "sd", "label", "SD")), colors[0], colors[1], colors[2], live.promise);
    shadowOf(Looper.getMainLooper()).idle();
    menu = (PopupMenuDialog) ShadowDialog.getLatestDialog();
    tap(menu, 0);
    assertTrue(menu.isShowing());
    module.updateLiveChoices(7, JavaOnlyArray.of(JavaOnlyMap.of("key", "audio", "label", "Audio", "heading", true),
        JavaOnlyMap.of("key", "fr", "label", "French")));
    // Session 8 has no open menu, so its update must leave session 7's rows alone.
    module.updateLiveChoices(8, JavaOnlyArray.of(JavaOnlyMap.of("key", "x", "label", "X")));
    shadowOf(Looper.getMainLooper()).idle();
    // Two rows means session 7's update replaced the earlier rows and session 8's update was
    // ignored.
    assertEquals(2, menu.listView.getAdapter().getCount());
    // Row 0 is now the "Audio" heading; tapping it does nothing, so the menu stays open.
    tap(menu, 0);
    assertTrue(menu.isShowing());
    tap(menu, 1);
    // Live choices resolve with the row's key, not its index.
    assertEquals("fr", live.await().value);

    PromiseResult dismissed = new PromiseResult();
    module.showLiveChoices(42, 9, JavaOnlyArray.of(JavaOnlyMap.of("key", "a", "label", "A")),
        colors[0], colors[1], colors[2], dismissed.promise);
    shadowOf(Looper.getMainLooper()).idle();
    menu = (PopupMenuDialog) ShadowDialog.getLatestDialog();
    // Session 7 is already settled and session 9 owns the open menu, so dismissing 7 must leave
    // that menu showing.
    module.dismissLiveChoices(7);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(menu.isShowing());
    module.dismissLiveChoices(9);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(menu.isShowing());
    // A dismissal from code resolves with null, unlike the user's cancel in showChoices, which
    // gives -1.
    assertNull(dismissed.await().value);
  }
}
