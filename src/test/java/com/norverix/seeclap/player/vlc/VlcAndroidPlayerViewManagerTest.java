package com.norverix.seeclap.player.vlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.VideoPlayerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VlcAndroidPlayerViewManagerTest {
  /** A React context whose event dispatcher keeps what views send. */
  static final class RecordingContext extends BridgeReactContext implements EventDispatcherProvider {
    final List<Event<?>> events = new ArrayList<>();
    final EventDispatcher dispatcher = (EventDispatcher) Proxy.newProxyInstance(
        EventDispatcher.class.getClassLoader(), new Class<?>[] {EventDispatcher.class}, (proxy, method, args) -> {
          if (method.getName().equals("dispatchEvent")) events.add((Event<?>) args[0]);
          return null;
        });

    RecordingContext(Application app) {
      super(app);
    }

    @Override
    public EventDispatcher getEventDispatcher() {
      return dispatcher;
    }
  }

  @Test
  public void propsSetByJsAreKeptAndARemoteSourceWithoutTokenIsRefused() {
    Application app = RuntimeEnvironment.getApplication();
    VlcAndroidPlayerViewManager manager = new VlcAndroidPlayerViewManager();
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
