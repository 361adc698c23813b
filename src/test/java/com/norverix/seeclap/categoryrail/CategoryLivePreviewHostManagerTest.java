package com.norverix.seeclap.categoryrail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.PreviewHostView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CategoryLivePreviewHostManagerTest {
  @Test
  public void theHostKeepsItsReactChildrenInItsPreviewHiddenWhileItsRailHasNoFocusedCard() {
    Application app = RuntimeEnvironment.getApplication();
    BridgeReactContext context = new BridgeReactContext(app);
    CategoryLivePreviewHostManager manager = AppPackages.viewManager(context, "CategoryLivePreviewHost");
    PreviewHostView host = manager.createView(1, new ThemedReactContext(context, app),
        new ReactStylesDiffMap(JavaOnlyMap.of("railID", "rail-x", "bindingKey", "b", "itemKey", "p1", "focusEpoch", 3.9)),
        null, new JSResponderHandler());
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(host, new FrameLayout.LayoutParams(300, 200));

    View video = new View(app);
    View badge = new View(app);
    manager.addView(host, video, 0);
    manager.addView(host, badge, 1);
    host.layout(0, 0, 300, 200);
    // React's indexes read the children where the host keeps them, inside its preview container.
    assertEquals(2, manager.getChildCount(host));
    assertSame(badge, manager.getChildAt(host, 1));
    assertSame(host.reactChildren, video.getParent());
    // No rail named rail-x shows a focused card, so the preview stays hidden.
    assertEquals(View.INVISIBLE, host.contentContainer.getVisibility());

    manager.removeViewAt(host, 0);
    assertSame(badge, manager.getChildAt(host, 0));
    manager.removeAllViews(host);
    assertEquals(0, manager.getChildCount(host));
  }
}
