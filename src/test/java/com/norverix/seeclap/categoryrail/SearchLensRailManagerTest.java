package com.norverix.seeclap.categoryrail;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.CardDetails;
import unnamed.CardRailView;
import unnamed.DensityUtils;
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
    items.pushMap(JavaOnlyMap.of("key", "a", "title", "Alpha", "reason", "Because you watched",
        "overview", "First card", "isNew", true, "uri", "http://127.0.0.1/a.jpg",
        "tags", JavaOnlyArray.of("drama", "", "crime")));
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
    assertEquals(java.util.Arrays.asList("drama", "crime"), first.tags);
    assertTrue(first.isNew);
    assertEquals("http://127.0.0.1/a.jpg", first.preview.uri);
    RailItem second = rail.cardItems.get(1);
    assertFalse(second.isNew);
    assertNull(second.preview);
    CardDetails details = rail.detailsByKey.get("a");
    assertEquals("Long text", details.description);
    assertEquals(0, details.works.count);
    assertEquals("Works", details.works.title);
    // Sizes arrive in dp and are kept in px.
    assertEquals(DensityUtils.dpToPx(100f), rail.style.width, 0.01f);
    assertFalse(rail.styleDirty);
    assertNull(rail.items);
  }
}
