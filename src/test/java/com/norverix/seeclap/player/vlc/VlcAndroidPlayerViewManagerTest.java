/*
 * Two tests on the VLC view manager from the package list. The first checks that pause, mute and
 * resize props are stored on the view. It then checks that a remote source with no entitlement
 * token makes no player, sets the failure flag and sends exactly one error event, and that
 * dropping the view leaves neither a player nor libVLC. The second shows the view in an activity
 * and points it at a local file of 100 zero bytes. It expects a player to be made and libVLC's
 * error to reach JS with code 1.
 */
package com.norverix.seeclap.player.vlc;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.facebook.react.bridge.BridgeReactContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.testing.RecordingContext;
import com.norverix.seeclap.testing.ShadowWindowSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.VideoPlayerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VlcAndroidPlayerViewManagerTest {
  @Test
  public void propsSetByJsAreKeptAndARemoteSourceWithoutTokenIsRefused() {
    Application app = RuntimeEnvironment.getApplication();
    VlcAndroidPlayerViewManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "VlcAndroidPlayerView");
    RecordingContext context = new RecordingContext(app);
    VideoPlayerView view = manager.createViewInstance(new ThemedReactContext(context, app));
    // The id 5 becomes the view tag of the events the view sends.
    view.setId(5);

    manager.setPause(view, true);
    manager.setMute(view, false);
    manager.setResizeMode(view, "cover");
    assertTrue(view.paused);
    assertFalse(view.muted);
    assertEquals("cover", view.resizeMode);
    // No retry count has built up with no player yet.
    assertEquals(0, view.sizeRetryCount);

    // A remote stream without an entitlement token is refused: no player is made and JS hears
    // of it once.
    manager.setSource(view, JavaOnlyMap.of("url", "http://127.0.0.1:9/movie.mkv"));
    // The refused URL is still kept on the view.
    assertEquals("http://127.0.0.1:9/movie.mkv", view.sourceUrl);
    assertNull(view.player);
    assertTrue(view.entitlementFailed);
    assertEquals(1, context.events.size());
    assertEquals("topVideoError", context.events.get(0).getEventName());

    // After a refused source, dropping the view leaves both the player and libVLC null.
    manager.onDropViewInstance(view);
    assertNull(view.player);
    assertNull(view.libVlc);
  }

  @Test
  @Config(shadows = ShadowWindowSurfaceView.class)
  public void aLocalFileThatTheEngineCannotOpenEndsInALibvlcError() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VlcAndroidPlayerViewManager manager = AppPackages.viewManager(new BridgeReactContext(app), "VlcAndroidPlayerView");
    RecordingContext context = new RecordingContext(app);
    VideoPlayerView view = manager.createViewInstance(new ThemedReactContext(context, app));
    view.setId(5);
    // Attaching the view to a shown activity's window is what lets it start playing.
    Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
    java.io.File film = new java.io.File(app.getFilesDir(), "downloads/film.mp4");
    film.getParentFile().mkdirs();
    // The file holds 100 zero bytes, which is not a media file libVLC can open.
    java.nio.file.Files.write(film.toPath(), new byte[100]);

    // A local file needs no token: the shown view plays it, and libVLC's error reaches JS.
    manager.setSource(view, JavaOnlyMap.of("url", film.getPath(), "mute", false));
    // Idling the main looper runs the queued start, and with it the error report.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(view.player != null && !view.entitlementFailed);
    assertEquals("topVideoError", context.events.get(0).getEventName());
    // The event keeps its map in a field named payload, which is read by reflection.
    ReadableMap error = org.robolectric.util.ReflectionHelpers.getField(context.events.get(0), "payload");
    // The code and the message are joined into one string so a single check covers both.
    assertEquals("1 libvlc-error", error.getInt("code") + " " + error.getString("error"));
    manager.onDropViewInstance(view);
  }
}
