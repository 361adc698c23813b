/*
 * Checks that the Exo view manager from the package list builds a player for a source given as a
 * creation prop, and that later mute and pause props drive that player. The view gets a recording
 * context so its events have a dispatcher, and it is attached to a shown activity's window. The
 * main looper is then pumped until the player appears, because the player is not there when
 * createView returns. Playback is not exercised; only the media item's URI and the player's volume
 * and play-when-ready state are checked.
 */
package com.norverix.seeclap.player.exo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.VideoPlayerView2;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ExoPlayerViewManagerTest {
  @Test
  public void aSourceBuildsAPlayerOnItsUrlThatTheMuteAndPauseCommandsDrive() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BridgeReactContext context = new BridgeReactContext(app);
    ExoPlayerViewManager manager = AppPackages.viewManager(context, "ExoPlayerView");
    File clip = new File(app.getCacheDir(), "clip.mp4");
    // The file holds 1024 zero bytes, so a file exists at the URL without being real media.
    java.nio.file.Files.write(clip.toPath(), new byte[1024]);
    // Its events go through the dispatcher of the React context.
    com.norverix.seeclap.testing.RecordingContext events = new com.norverix.seeclap.testing.RecordingContext(app);
    // Passing the source in the creation props applies it the way JS's first props would.
    VideoPlayerView2 view = manager.createView(1, new ThemedReactContext(events, app),
        new ReactStylesDiffMap(JavaOnlyMap.of("source", JavaOnlyMap.of("url", "file://" + clip.getPath()))),
        null, new JSResponderHandler());
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(view, new FrameLayout.LayoutParams(320, 180));
    // Runs queued main-thread work up to 50 times with 20 ms pauses, so it waits about one second
    // at most for the player to exist.
    for (int i = 0; i < 50 && view.player == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertNotNull(view.player);
    // The media item's local configuration holds the URI parsed from the source URL.
    assertEquals(android.net.Uri.parse("file://" + clip.getPath()),
        view.player.getCurrentMediaItem().localConfiguration.uri);

    // updateProperties sends each key to its prop setter as the bridge does: mute set to true
    // gives volume 0, and pause set to true clears play-when-ready.
    manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("mute", true, "pause", true)));
    assertEquals(0f, view.player.getVolume(), 0f);
    assertEquals(false, view.player.getPlayWhenReady());
    // Reversing both props restores volume 1 and sets play-when-ready again.
    manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("mute", false, "pause", false)));
    assertEquals(1f, view.player.getVolume(), 0f);
    assertEquals(true, view.player.getPlayWhenReady());
  }
}
