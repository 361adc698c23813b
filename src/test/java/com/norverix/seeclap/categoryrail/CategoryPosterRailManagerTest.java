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
import unnamed.FocusRailView;
import unnamed.PosterItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CategoryPosterRailManagerTest {
  @Test
  public void postersSetAsPropsAreParsedAndBoundInOneTransaction() {
    Application app = RuntimeEnvironment.getApplication();
    CategoryPosterRailManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "CategoryPosterRail");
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

    assertEquals(2, rail.items.size());
    assertEquals(2, rail.adapter.getItemCount());
    assertNull(rail.pendingItems);
    PosterItem first = rail.items.get(0);
    assertEquals("Alpha", first.alt);
    assertEquals("Alpha", first.caption);
    assertEquals(java.util.Collections.singletonMap("Referer", "http://127.0.0.1/"), first.headers);
    assertTrue(first.isSaved);
    assertEquals(0.4f, first.progress, 0.0001f);
    PosterItem second = rail.items.get(1);
    assertNull(second.uri);
    assertFalse(second.isSaved);
    assertEquals(-1f, second.progress, 0f);
    // The applied rail ID is kept so a later change can be told apart.
    assertEquals("rail-1", rail.itemKeyPrefix);
  }
}
