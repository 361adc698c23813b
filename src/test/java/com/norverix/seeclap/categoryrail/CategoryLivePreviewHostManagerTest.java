/*
 * Tests the live preview host's view manager. It keeps React children inside an inner preview
 * container and shows that container only over the rail card that has focus. The first test checks
 * the child bookkeeping that the manager reports to React, and that the host stays hidden while no
 * rail matches its railID. The second test builds a live poster rail, focuses a card, and places a
 * host carrying the identity from that card's focus event. It then checks that the preview lines
 * up with the card, and that it hides and tells JS once focus moves on.
 */
package com.norverix.seeclap.categoryrail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.RecordingContext;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.FocusRailView;
import unnamed.PreviewHostView;
import unnamed.PreviewView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CategoryLivePreviewHostManagerTest {
  @Test
  public void theHostKeepsItsReactChildrenInItsPreviewHiddenWhileItsRailHasNoFocusedCard() {
    Application app = RuntimeEnvironment.getApplication();
    BridgeReactContext context = new BridgeReactContext(app);
    CategoryLivePreviewHostManager manager = AppPackages.viewManager(context, "CategoryLivePreviewHost");
    // The host's identity is made of railID, bindingKey, itemKey and focusEpoch; here railID names
    // rail-x, which no rail in this test uses.
    PreviewHostView host = manager.createView(1, new ThemedReactContext(context, app),
        new ReactStylesDiffMap(JavaOnlyMap.of("railID", "rail-x", "bindingKey", "b", "itemKey", "p1", "focusEpoch", 3.9)),
        null, new JSResponderHandler());
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    // The host must be attached to a window for layout and visibility to behave as they do on
    // screen.
    root.addView(host, new FrameLayout.LayoutParams(300, 200));

    View video = new View(app);
    View badge = new View(app);
    // Children are added through the manager rather than the host, so they land wherever the
    // manager routes them.
    manager.addView(host, video, 0);
    manager.addView(host, badge, 1);
    host.layout(0, 0, 300, 200);
    // React's indexes read the children where the host keeps them, inside its preview container.
    assertEquals(2, manager.getChildCount(host));
    assertSame(badge, manager.getChildAt(host, 1));
    // The video's parent is the inner reactChildren container, not the host itself.
    assertSame(host.reactChildren, video.getParent());
    // No rail named rail-x shows a focused card, so the preview stays hidden.
    assertEquals(View.INVISIBLE, host.contentContainer.getVisibility());

    manager.removeViewAt(host, 0);
    // After index 0 is removed, the badge moves to index 0, so the manager's indexes stay dense.
    assertSame(badge, manager.getChildAt(host, 0));
    manager.removeAllViews(host);
    assertEquals(0, manager.getChildCount(host));
  }

  @Test
  public void theHostShowsItsChildrenOverThePreviewOfTheFocusedCardUntilFocusMovesOn() {
    // The host shows only in a window the user sees; Robolectric marks windows visible on request.
    System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    try {
      Application app = RuntimeEnvironment.getApplication();
      RecordingContext context = new RecordingContext(app);
      // A RecordingContext keeps every event the rail and host send, so the test can read them
      // back by name.
      CategoryPosterRailManager rails = AppPackages.viewManager(context, "CategoryPosterRail");
      FocusRailView rail = rails.createViewInstance(new ThemedReactContext(context, app));
      JavaOnlyArray items = new JavaOnlyArray();
      items.pushMap(JavaOnlyMap.of("key", "a", "title", "A"));
      items.pushMap(JavaOnlyMap.of("key", "b", "title", "B"));
      rails.setRailID(rail, "live");
      rails.setBindingKey(rail, "k");
      rails.setLiveMode(rail, true);
      // Props are set one at a time, as the bridge sets them, and take effect together in
      // onAfterUpdateTransaction.
      rails.setItems(rail, items);
      rails.setItemWidth(rail, 150f);
      rails.setItemHeight(rail, 220f);
      rails.setImageHeight(rail, 200f);
      rails.onAfterUpdateTransaction(rail);
      Activity activity = Robolectric.setupActivity(Activity.class);
      FrameLayout root = new FrameLayout(activity);
      activity.setContentView(root);
      // The rail must be in a window before a focus command can move real focus onto one of its
      // cards.
      root.addView(rail, new FrameLayout.LayoutParams(1200, 300));
      // A new token with index 1 asks for focus on card "b".
      rails.setFocusCommand(rail, JavaOnlyMap.of("token", 1.0, "index", 1.0));
      rails.onAfterUpdateTransaction(rail);
      // A second of looper time lets focus move and lets the posted focus event reach the
      // recording context.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

      // JS puts the host over the rail with the identity that the rail's focus event carried.
      ReadableMap focus = context.sent("topItemFocus").get(context.sent("topItemFocus").size() - 1);
      CategoryLivePreviewHostManager manager = AppPackages.viewManager(context, "CategoryLivePreviewHost");
      PreviewHostView host = manager.createView(2, new ThemedReactContext(context, app),
          new ReactStylesDiffMap(JavaOnlyMap.of("railID", "live", "bindingKey", "k",
              "itemKey", focus.getString("key"), "focusEpoch", focus.getDouble("focusEpoch"))),
          null, new JSResponderHandler());
      root.addView(host, new FrameLayout.LayoutParams(1200, 300));
      View video = new View(app);
      manager.addView(host, video, 0);
      // During this idle the host finds its card and positions its preview container.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

      View interior = ((PreviewView) rail.getLayoutManager().findViewByPosition(1)).getPreviewInterior();
      int[] cardAt = new int[2];
      int[] previewAt = new int[2];
      interior.getLocationOnScreen(cardAt);
      // Both locations are screen coordinates, so they can be compared even though the host and
      // the rail are separate children of root.
      host.contentContainer.getLocationOnScreen(previewAt);
      assertEquals(View.VISIBLE, host.contentContainer.getVisibility());
      assertArrayEquals(cardAt, previewAt);
      // The React child is sized to the height of the card's preview interior.
      assertEquals(interior.getHeight(), video.getHeight());

      // Focus moves to the other card: the preview hides and JS hears it is gone.
      rails.setFocusCommand(rail, JavaOnlyMap.of("token", 2.0, "index", 0.0));
      rails.onAfterUpdateTransaction(rail);
      // Token 2 is new, so this command is applied, and focus moves to card "a".
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      assertEquals(View.INVISIBLE, host.contentContainer.getVisibility());
      // topPreviewInvalidated carries the host's bindingKey "k", so JS can tell which preview was
      // lost.
      assertEquals("k", context.sent("topPreviewInvalidated").get(0).getString("bindingKey"));
    } finally {
      // The property is process-wide, so it is cleared in finally to keep it out of later tests.
      System.clearProperty("robolectric.areWindowsMarkedVisible");
    }
  }
}
