package com.norverix.seeclap.player.vlc;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.facebook.react.bridge.BridgeReactContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.testing.RecordingContext;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    view.setId(5);

    manager.setPause(view, true);
    manager.setMute(view, false);
    manager.setResizeMode(view, "cover");
    assertTrue(view.paused);
    assertFalse(view.muted);
    assertEquals("cover", view.resizeMode);
    assertEquals(0, view.sizeRetryCount);

    // A remote stream without an entitlement token is refused: no player is made and JS hears
    // of it once.
    manager.setSource(view, JavaOnlyMap.of("url", "http://127.0.0.1:9/movie.mkv"));
    assertEquals("http://127.0.0.1:9/movie.mkv", view.sourceUrl);
    assertNull(view.player);
    assertTrue(view.entitlementFailed);
    assertEquals(1, context.events.size());
    assertEquals("topVideoError", context.events.get(0).getEventName());

    manager.onDropViewInstance(view);
    assertNull(view.player);
    assertNull(view.libVlc);
  }
}
