package com.norverix.seeclap.playlisttransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.EmitRecordingContext;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.PendingEntry;
import unnamed.PlaylistBackTransition;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PlaylistTransitionModuleTest {

  /** begin with nothing to animate from ends as unavailable, and the id is not taken again; a
   *  covered transition is handed over once, binds its opening (telling JS of a waiting back), and
   *  cancel ends it. */
  @Test
  public void beginsBindsAndCancelsTransitionsAsJsDrivesThem() throws Exception {
    EmitRecordingContext context = new EmitRecordingContext(RuntimeEnvironment.getApplication());
    PlaylistTransitionModule module = AppPackages.module(context, "SeeClapPlaylistTransition");
    module.initialize();

    assertEquals("unavailable", begin(module, "p1").value);
    ReadableMap status = module.status();
    assertEquals("p1", status.getString("id"));
    assertEquals("disposed", status.getString("phase"));
    assertEquals("unavailable", status.getString("terminalReason"));
    assertEquals("unavailable", begin(module, "p1").value);

    PendingEntry entry = new PendingEntry(SystemClock.uptimeMillis(), 99, "p2");
    entry.phase = "covered";
    entry.pendingBack = true;
    PlaylistBackTransition.transitionState.pending = entry;
    assertTrue(module.consumeCovered("p2"));
    assertFalse(module.consumeCovered("p2"));
    module.bindOpening("p2", 3);
    assertEquals("selected", module.status().getString("phase"));
    assertEquals(1, context.emitted.size());
    assertEquals("SeeClapPlaylistTransitionEvent", context.emitted.get(0)[0]);
    assertEquals(JavaOnlyMap.of("id", "p2", "type", "pendingBack"), context.emitted.get(0)[1]);

    module.cancel("p2");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("cancelled", module.status().getString("terminalReason"));
    module.invalidate();
  }

  private static PromiseResult begin(PlaylistTransitionModule module, String id) throws Exception {
    PromiseResult result = new PromiseResult();
    module.begin(JavaOnlyMap.of("id", id, "sourceId", "s1", "motion", "zoom"), result.promise);
    shadowOf(Looper.getMainLooper()).idle();
    return result.await();
  }
}
