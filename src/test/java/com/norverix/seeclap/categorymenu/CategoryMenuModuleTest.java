package com.norverix.seeclap.categorymenu;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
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
  @Test
  public void showOpensAMenuAtTheAnchorAndResolvesWithTheTappedRow() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    View anchor = new View(activity);
    anchor.setId(42);
    root.addView(anchor, new FrameLayout.LayoutParams(200, 100));
    activity.setContentView(root);
    shadowOf(Looper.getMainLooper()).idle();

    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    context.onHostResume(activity);
    CategoryMenuModule module = AppPackages.module(context, "SeeClapCategoryMenu");
    module.initialize();

    PromiseResult result = new PromiseResult();
    module.show(42, JavaOnlyArray.of("Play", "Delete"), "#202020", "#FFFFFF", "#444444", result.promise);
    shadowOf(Looper.getMainLooper()).idle();

    PopupMenuDialog menu = (PopupMenuDialog) ShadowDialog.getLatestDialog();
    assertTrue(menu.isShowing());
    menu.listView.performItemClick(null, menu.listView.getHeaderViewsCount() + 1, 1);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, result.await().value);
  }
}
