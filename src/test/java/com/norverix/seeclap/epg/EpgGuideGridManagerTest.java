/*
 * Tests that the EpgGuideGrid view manager fills a channel row from the stored guide. One
 * programme is stored for a channel, the grid view is created and laid out in an activity, and the
 * props are set as in one JS transaction. The test then waits for the row's programmes to load.
 * Times are epoch seconds, and the row must cover the four-hour window with untitled filler cells
 * around the stored programme.
 */
package com.norverix.seeclap.epg;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.facebook.react.uimanager.ThemedReactContext;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.GridViewRegistry;
import unnamed.Program;
import unnamed.ProgramGridView;
import unnamed.ProgrammeEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class EpgGuideGridManagerTest {
  private static final long MIDNIGHT = 1767225600L; // 2026-01-01 00:00 UTC, in epoch seconds

  @Test
  public void aChannelRowShowsItsStoredProgrammeBetweenHourFillers() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The guide of playlist "pl-grid" holds one programme of channel "CH1": 01:00 to 02:30.
    GridViewRegistry.replaceChannelPrograms(app, "pl-grid", "CH1", Collections.singletonList(
        new ProgrammeEntry("CH1", MIDNIGHT + 3600, MIDNIGHT + 9000, "Morning News", null, null)));

    // React Native's host sets the display metrics before any view manager converts dp.
    DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(app);
    EpgGuideGridManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "EpgGuideGrid");
    ProgramGridView grid = manager.createViewInstance(new ThemedReactContext(new BridgeReactContext(app), app));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    activity.setContentView(grid);
    // layout gives the view a fixed 1200 by 800 size without a real measure pass.
    grid.layout(0, 0, 1200, 800);

    // The props as JS sets them in one transaction: playlist, a four-hour window and one channel.
    manager.setPlaylistId(grid, "pl-grid");
    manager.setWindowStart(grid, (double) MIDNIGHT);
    manager.setWindowEnd(grid, (double) (MIDNIGHT + 4 * 3600));
    JavaOnlyArray channels = new JavaOnlyArray();
    channels.pushMap(JavaOnlyMap.of("key", "ch1", "liveId", "101", "title", "Channel One"));
    manager.setChannels(grid, channels);
    // Applies the props set above together; the row exists at once, but its programmes arrive
    // later.
    manager.onAfterUpdateTransaction(grid);

    assertEquals(1, grid.rows.length);
    // Polls up to 100 times, 50 ms apart, about five seconds in all, idling the main looper each
    // time so results posted to it are delivered.
    for (int i = 0; i < 100 && grid.rows[0].programs == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    List<Program> cells = grid.rows[0].programs;
    assertNotNull("the row's programmes never arrived", cells);
    assertFalse(grid.rows[0].loading);
    // Four cells: a filler from midnight, the programme from 3600 to 9000 seconds past it, a
    // filler from 9000 to 10800 that ends on the hour, and a last filler ending at the window's
    // end, 14400.
    assertEquals(4, cells.size());
    assertNull(cells.get(0).title);
    assertEquals(MIDNIGHT, cells.get(0).start);
    assertEquals("Morning News", cells.get(1).title);
    // The programme cell is checked through startAt and stopAt, the fillers through start and end.
    assertEquals(MIDNIGHT + 3600, cells.get(1).startAt);
    assertEquals(MIDNIGHT + 9000, cells.get(1).stopAt);
    assertEquals(MIDNIGHT + 9000, cells.get(2).start);
    assertEquals(MIDNIGHT + 3 * 3600, cells.get(2).end);
    assertEquals(MIDNIGHT + 4 * 3600, cells.get(3).end);
    // The manager also exports topProgramPress as a direct event for JS.
    assertTrue(manager.getExportedCustomDirectEventTypeConstants().containsKey("topProgramPress"));
  }
}
