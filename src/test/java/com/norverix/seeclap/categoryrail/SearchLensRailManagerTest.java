/*
 * Tests the search lens rail manager. When a transaction ends, it turns the card and detail props
 * into rail items and a details map keyed by card. The first test checks parsing, defaults and the
 * dp-to-px size conversion. The second lays out a rail and checks that a focus command scrolls the
 * chosen card into place, that the rail sends focus, settle and press events, and that its details
 * panel shows that card's text.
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
import unnamed.CardDetails;
import unnamed.CardRailView;
import unnamed.DensityUtils;
import unnamed.ItemCardView;
import unnamed.RailItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SearchLensRailManagerTest {
  @Test
  public void itemsAndDetailsSetAsPropsReachTheRailInOneTransaction() {
    Application app = RuntimeEnvironment.getApplication();
    SearchLensRailManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SearchLensRail");
    CardRailView rail = manager.createViewInstance(new ThemedReactContext(new BridgeReactContext(app), app));

    // The props as JS sets them: two cards (the second with no preview) and one card's works.
    JavaOnlyArray items = new JavaOnlyArray();
    // The tags contain an empty string, which parsing drops.
    items.pushMap(JavaOnlyMap.of("key", "a", "title", "Alpha", "reason", "Because you watched",
        "overview", "First card", "isNew", true, "uri", "http://127.0.0.1/a.jpg",
        "tags", JavaOnlyArray.of("drama", "", "crime")));
    // isNew is given as the string "yes" rather than a boolean, so it reads as false.
    items.pushMap(JavaOnlyMap.of("key", "b", "title", "Beta", "isNew", "yes"));
    manager.setItems(rail, items);
    manager.setCardDetails(rail, JavaOnlyMap.of("a", JavaOnlyMap.of("overview", "Long text",
        "works", JavaOnlyMap.of("more", -3.0, "text", "Works"))));
    manager.setItemWidth(rail, 100f);
    manager.onAfterUpdateTransaction(rail);

    assertEquals(2, rail.cardItems.size());
    assertEquals(2, rail.adapter.getItemCount());
    RailItem first = rail.cardItems.get(0);
    assertEquals("Because you watched", first.reason);
    assertEquals("First card", first.description);
    // The empty tag between drama and crime is dropped, and the order of the others is kept.
    assertEquals(java.util.Arrays.asList("drama", "crime"), first.tags);
    assertTrue(first.isNew);
    // A uri gives the card a preview that holds it; card "b" has no uri, so its preview is null.
    assertEquals("http://127.0.0.1/a.jpg", first.preview.uri);
    RailItem second = rail.cardItems.get(1);
    assertFalse(second.isNew);
    assertNull(second.preview);
    CardDetails details = rail.detailsByKey.get("a");
    // The overview in cardDetails becomes the description of the details kept under key "a".
    assertEquals("Long text", details.description);
    assertEquals(0, details.works.count);
    assertEquals("Works", details.works.title);
    // Sizes arrive in dp and are kept in px.
    assertEquals(DensityUtils.dpToPx(100f), rail.style.width, 0.01f);
    // A false styleDirty and a null items buffer show that the transaction consumed both the
    // pending style and the pending items.
    assertFalse(rail.styleDirty);
    assertNull(rail.items);
  }

  @Test
  public void aLaidOutRailShowsItsCardsAndTheDetailsOfTheCardThatFocusSettlesOn() {
    Application app = RuntimeEnvironment.getApplication();
    RecordingContext context = new RecordingContext(app);
    SearchLensRailManager manager = AppPackages.viewManager(context, "SearchLensRail");
    CardRailView rail = manager.createViewInstance(new ThemedReactContext(context, app));
    rail.setId(4);
    JavaOnlyArray items = new JavaOnlyArray();
    for (String key : new String[] {"a", "b", "c", "d"}) {
      items.pushMap(JavaOnlyMap.of("key", key, "title", "Title " + key, "overview", "About " + key));
    }
    manager.setItems(rail, items);
    manager.setItemWidth(rail, 100f);
    manager.setItemHeight(rail, 150f);
    manager.setTextWidth(rail, 200f);
    manager.onAfterUpdateTransaction(rail);
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(rail, new FrameLayout.LayoutParams(1200, 500));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    // Cards sit in cardRow, a child of the rail, not directly in the rail.
    assertEquals(4, rail.cardRow.getChildCount());
    assertEquals("Title b", ((ItemCardView) rail.cardRow.getChildAt(1)).title.getText().toString());
    // Once laid out, the rail reports a settle on the first card, "a", without any focus command.
    assertEquals("a", last(context.sent("topItemSettle")).getString("key"));

    // JS moves focus to the third card: the row scrolls it to the focus spot and its details show.
    manager.setFocusCommand(rail, JavaOnlyMap.of("token", 1.0, "index", 2.0));
    manager.onAfterUpdateTransaction(rail);
    // Two seconds of looper time cover the scroll to the focus spot and the work the rail posts
    // after it.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    ItemCardView focused = (ItemCardView) rail.findFocus();
    assertEquals("c", focused.item.key);
    assertEquals("c", last(context.sent("topItemFocus")).getString("key"));
    // The settle event carries index 2, the position of card "c".
    assertEquals(2, last(context.sent("topItemSettle")).getInt("index"));
    // An alpha of 1 means the details panel is fully shown.
    assertEquals(1f, rail.detailsPanel.getAlpha(), 0f);
    // No cardDetails were set, so the panel shows the card's own overview, "About c".
    assertEquals("About c", rail.descriptionText.getText().toString());

    focused.performClick();
    assertEquals("c", last(context.sent("topItemPress")).getString("key"));
  }

  /**
   * Returns the newest recorded entry. An empty list throws here, which fails the test.
   */
  private static <T> T last(List<T> list) {
    return list.get(list.size() - 1);
  }
}
