/*
 * Tests the poster rail view manager, which buffers the props JS sets and applies them to the rail
 * only in onAfterUpdateTransaction. The first test checks how raw poster maps become items, which
 * entries are dropped and how missing fields default. The second lays the rail out in a window and
 * checks the events it sends when the end is reached, when focus moves and when a card is pressed,
 * and that a width change reaches cards already bound.
 */
package com.norverix.seeclap.categoryrail;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.testing.RecordingContext;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.FocusRailView;
import unnamed.PosterItem;
import unnamed.PreviewView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CategoryPosterRailManagerTest {
  @Test
  public void postersSetAsPropsAreParsedAndBoundInOneTransaction() {
    Application app = RuntimeEnvironment.getApplication();
    CategoryPosterRailManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "CategoryPosterRail");
    // createViewInstance skips the props pass that createView runs, so the rail starts with no
    // props at all.
    FocusRailView rail = manager.createViewInstance(new ThemedReactContext(new BridgeReactContext(app), app));

    // The props as JS sets them: two posters, one entry without a key and one that is not a map.
    JavaOnlyArray items = new JavaOnlyArray();
    items.pushMap(JavaOnlyMap.of("key", "p1", "title", "Alpha", "uri", "http://127.0.0.1/p1.jpg",
        "headers", JavaOnlyMap.of("Referer", "http://127.0.0.1/", "X-Count", 2.0),
        "favorite", true, "progress", 0.4));
    items.pushMap(JavaOnlyMap.of("key", "p2", "title", "Beta", "uri", ""));
    items.pushMap(JavaOnlyMap.of("title", "No key"));
    items.pushString("not a poster");
    manager.setRailID(rail, "rail-1");
    manager.setItems(rail, items);
    manager.onAfterUpdateTransaction(rail);

    // Only p1 and p2 remain: the keyless map and the plain string are skipped instead of becoming
    // empty posters.
    assertEquals(2, rail.items.size());
    assertEquals(2, rail.adapter.getItemCount());
    // pendingItems is null once the transaction has applied it, so the buffer does not outlive the
    // transaction.
    assertNull(rail.pendingItems);
    PosterItem first = rail.items.get(0);
    assertEquals("Alpha", first.alt);
    // The map has no separate alt or caption, so both take the title.
    assertEquals("Alpha", first.caption);
    // Only string header values are kept; the numeric X-Count is dropped.
    assertEquals(java.util.Collections.singletonMap("Referer", "http://127.0.0.1/"), first.headers);
    // The favorite prop is read into isSaved.
    assertTrue(first.isSaved);
    assertEquals(0.4f, first.progress, 0.0001f);
    PosterItem second = rail.items.get(1);
    // An empty uri string is stored as null, the same as an absent uri.
    assertNull(second.uri);
    assertFalse(second.isSaved);
    // A missing progress is stored as -1, which keeps it apart from real values such as 0.4.
    assertEquals(-1f, second.progress, 0f);
    // The applied rail ID is kept so a later change can be told apart.
    assertEquals("rail-1", rail.itemKeyPrefix);
  }

  @Test
  public void aLaidOutRailShowsItsPostersAndSendsFocusPressAndEndReached() {
    Application app = RuntimeEnvironment.getApplication();
    RecordingContext context = new RecordingContext(app);
    CategoryPosterRailManager manager = AppPackages.viewManager(context, "CategoryPosterRail");
    FocusRailView rail = manager.createViewInstance(new ThemedReactContext(context, app));
    rail.setId(6);
    JavaOnlyArray items = new JavaOnlyArray();
    for (String key : new String[] {"a", "b", "c", "d"}) items.pushMap(JavaOnlyMap.of("key", key, "title", "Title " + key));
    manager.setRailID(rail, "posters");
    manager.setItems(rail, items);
    manager.setItemWidth(rail, 150f);
    manager.setItemHeight(rail, 220f);
    manager.onAfterUpdateTransaction(rail);
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(rail, new FrameLayout.LayoutParams(1200, 300));
    // Idling lets the RecyclerView lay out and bind its cards and send the end-reached event.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    // All four cards are attached at once, because the 1200 px width holds them all.
    assertEquals(4, rail.getChildCount());
    PreviewView second = (PreviewView) rail.getLayoutManager().findViewByPosition(1);
    assertEquals("Title b", second.titleView.getText().toString());
    // All four posters fit, so the end of the list is reached at once.
    assertEquals(4, context.sent("topEndReached").get(0).getInt("count"));

    // A new token with index 1 is a one-time request to focus card "b".
    manager.setFocusCommand(rail, JavaOnlyMap.of("token", 1.0, "index", 1.0));
    manager.onAfterUpdateTransaction(rail);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(second.hasFocus());
    List<ReadableMap> focus = context.sent("topItemFocus");
    assertEquals("b", focus.get(focus.size() - 1).getString("key"));
    second.performClick();
    // topItemPress carries the pressed card's position, here 1.
    assertEquals(1, context.sent("topItemPress").get(0).getInt("index"));

    // A new width reaches the cards already shown.
    manager.setItemWidth(rail, 100f);
    manager.onAfterUpdateTransaction(rail);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // The card already bound at position 1 must take the new pixel width after relayout, not keep
    // the old one.
    assertEquals(rail.getRailStyle().itemWidthPx(), rail.getLayoutManager().findViewByPosition(1).getWidth());
  }
}
