/*
 * Checks a CategoryFocusRegion view created through its view manager with React-style props,
 * attached in a real activity and laid out by hand. The region must join the FocusScope registered
 * under its scopeKey. It must resolve focus to the child whose id equals preferredTag, and become
 * the scope's current region once a child takes focus. It must emit topMissingNeighbor when a
 * search finds no neighbour. Turning enabled off must then take it out of its scope.
 */
package com.norverix.seeclap.categoryfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.facebook.react.views.view.ReactViewGroup;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.RecordingContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.FocusRegionView;
import unnamed.FocusScope;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CategoryFocusRegionManagerTest {
  /**
   * Focusable views whose ids serve as the React tags that preferredTag is matched against.
   */
  private static View focusable(Application app, int id) {
    View view = new View(app);
    view.setId(id);
    view.setFocusable(true);
    return view;
  }

  @Test
  public void anEnabledRegionJoinsItsScopeTakesFocusForItAndPrefersItsPreferredTag() {
    Application app = RuntimeEnvironment.getApplication();
    CategoryFocusRegionManager manager = AppPackages.viewManager(new BridgeReactContext(app), "CategoryFocusRegion");
    RecordingContext events = new RecordingContext(app);
    // Numeric props arrive as doubles, as from JS, so preferredTag 12.0 names the child with id
    // 12.
    FocusRegionView region = (FocusRegionView) manager.createView(5, new ThemedReactContext(events, app),
        new ReactStylesDiffMap(JavaOnlyMap.of("scopeKey", "home", "bindingKey", "rail-1", "preferredTag", 12.0,
            "order", 0.0, "sectionCount", 1.0)),
        null, new JSResponderHandler());
    View first = focusable(app, 11);
    View preferred = focusable(app, 12);
    region.addView(first);
    region.addView(preferred);
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    // Attaching the region under an activity's content view gives the focus calls below a view
    // tree in a window.
    root.addView(region);
    // React lays out the region and its children.
    region.layout(0, 0, 200, 50);
    first.layout(0, 0, 100, 50);
    preferred.layout(100, 0, 200, 50);

    // The scope is read from the static registry under the scopeKey prop, then compared with the
    // region's own.
    FocusScope scope = FocusScope.registry.get("home");
    assertSame(scope, region.focusScope);
    // Although first was added first, the preferred tag wins as the focus target.
    assertSame(preferred, region.resolveFocusTarget());
    first.requestFocus();
    // Focusing a child makes its region the scope's current region.
    assertSame(region, scope.currentRegion());
    // Up from the rail with nothing above it yet: JS is asked for the missing neighbour, going up.
    region.focusSearch(first, View.FOCUS_UP);
    assertEquals("up", events.sent("topMissingNeighbor").get(0).getString("direction"));

    // Only enabled is passed, and switching it off must detach the region from its scope.
    manager.updateProperties(region, new ReactStylesDiffMap(JavaOnlyMap.of("enabled", false)));
    assertNull(region.focusScope);
  }
}
