/*
 * Checks the mpv view manager from end to end. Props set as JS would must reach the MPVLib
 * instance the view holds. A remote source without an entitlement token is refused with one error
 * event, and a local source waits for a surface before loading. HTTP headers follow only the
 * latest source. Dropping the view releases mpv and raises its load generation by one. The nested
 * recording context stands in for React's event dispatcher so the test can count the events the
 * view sends and read their names.
 */
package com.norverix.seeclap.player.mpv;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherProvider;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import dev.jdtech.mpv.MPVLib;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.MpvPlayerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MpvAndroidPlayerViewManagerTest {
  /** A React context whose event dispatcher keeps what views send. */
  static final class RecordingContext extends BridgeReactContext implements EventDispatcherProvider {
    final List<Event<?>> events = new ArrayList<>();
    /**
     * A dynamic proxy over EventDispatcher that records only dispatchEvent calls; every other
     * method call is ignored and returns null.
     */
    final EventDispatcher dispatcher = (EventDispatcher) Proxy.newProxyInstance(
        EventDispatcher.class.getClassLoader(), new Class<?>[] {EventDispatcher.class}, (proxy, method, args) -> {
          if (method.getName().equals("dispatchEvent")) events.add((Event<?>) args[0]);
          return null;
        });

    RecordingContext(Application app) {
      super(app);
    }

    /**
     * Views that look up their dispatcher through EventDispatcherProvider get this recorder.
     */
    @Override
    public EventDispatcher getEventDispatcher() {
      return dispatcher;
    }
  }

  @Test
  public void propsSetByJsReachMpvAndARemoteSourceWithoutTokenLoadsNothing() {
    Application app = RuntimeEnvironment.getApplication();
    MpvAndroidPlayerViewManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "MpvAndroidPlayerView");
    RecordingContext context = new RecordingContext(app);
    MpvPlayerView view = manager.createViewInstance(new ThemedReactContext(context, app));
    view.setId(3);
    // The test keeps its own reference because dropping the view sets view.mpv to null, and mpv's
    // properties are still read after that.
    MPVLib mpv = view.mpv;
    assertNotNull(mpv);

    manager.setPause(view, true);
    manager.setMute(view, true);
    // aspect_fill is checked below as keepaspect yes with panscan 1, which keeps the aspect ratio
    // and zooms the picture to fill the view.
    manager.setResizeMode(view, "aspect_fill");
    manager.setAudioTrackId(view, 2);
    // A subtitle track id of -1 turns subtitles off, which mpv reports as sid "no".
    manager.setSubtitleTrackId(view, -1);
    // The unset marker leaves the audio track alone.
    manager.setAudioTrackId(view, Integer.MIN_VALUE);

    // The paused state is kept on the view as well as being set in mpv.
    assertTrue(view.paused);
    assertEquals("yes", mpv.getPropertyString("pause"));
    assertEquals("yes", mpv.getPropertyString("mute"));
    assertEquals("yes", mpv.getPropertyString("keepaspect"));
    assertEquals("1.000000", mpv.getPropertyString("panscan"));
    // The aid is still 2 after the Integer.MIN_VALUE call.
    assertEquals(Integer.valueOf(2), mpv.getPropertyInt("aid"));
    assertEquals("no", mpv.getPropertyString("sid"));

    // A remote stream without an entitlement token is refused: nothing is loaded.
    manager.setSource(view, JavaOnlyMap.of("url", "http://127.0.0.1:9/movie.mkv"));
    // The URL is recorded on the view even though nothing is loaded.
    assertEquals("http://127.0.0.1:9/movie.mkv", view.source);
    assertFalse(view.fileLoaded);
    // Both the view's flag and exactly one topVideoError event mark the refusal.
    assertTrue(view.errorReported);
    assertEquals(1, context.events.size());
    assertEquals("topVideoError", context.events.get(0).getEventName());

    // A local file needs no token; with no surface yet its load waits for one.
    manager.setSource(view, JavaOnlyMap.of("url", "/sdcard/Movies/clip.mkv"));
    // The load is only marked pending here; it runs once surfaceCreated arrives.
    assertTrue(view.pendingLoad);
    assertFalse(view.fileLoaded);
    // Once the surface is there the load runs with the source's headers; a next source without
    // headers sends none.
    manager.setSource(view, JavaOnlyMap.of("url", "/sdcard/Movies/clip.mkv", "headers", JavaOnlyMap.of("Authorization", "Bearer t")));
    // surfaceCreated is called directly with a fresh holder, and idling the main looper runs the
    // load it triggers.
    view.surfaceCreated(new android.view.SurfaceView(app).getHolder());
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(mpv.getPropertyString("http-header-fields").contains("Authorization"));
    manager.setSource(view, JavaOnlyMap.of("url", "/sdcard/Movies/other.mkv"));
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    // The header field is empty after the next source, so headers from an earlier source are not
    // sent again.
    assertEquals("", mpv.getPropertyString("http-header-fields"));

    long generation = view.loadGeneration;
    manager.onDropViewInstance(view);
    assertNull(view.mpv);
    // Dropping the view raises the generation by exactly one and releases mpv.
    assertEquals(generation + 1, view.loadGeneration);
  }
}
