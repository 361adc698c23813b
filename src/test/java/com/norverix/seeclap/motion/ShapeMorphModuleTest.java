package com.norverix.seeclap.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.AnimatedToast;
import unnamed.OverlayAnimator;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ShapeMorphModuleTest {

  /** A shape starts over the current activity, moves, takes a glyph and ends, each step as JS
   *  sends it; a timed move answers true once its duration has passed, a move of an unknown shape
   *  reports false, and a faded end detaches the shape and releases the host. */
  @Test
  public void startsMovesGlyphsAndEndsAShapeOverTheActivity() throws Exception {
    // Robolectric gives each paused frame to the first thread's Choreographer made, and the
    // splash's render thread makes one: the main thread's is made first, as on a device it is.
    Choreographer.getInstance();
    // MainActivity loads the app's React surface, which shapes are placed over.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    idle();
    // Shapes redraw on every frame while they live: frames come only when the clock is moved.
    ShadowChoreographer.setPaused(true);
    context.onHostResume(activity);
    ShapeMorphModule module = AppPackages.module(context, "SeeClapShapeMorph");
    module.initialize();

    PromiseResult started = new PromiseResult();
    module.start(5, JavaOnlyMap.of("x", 10.0, "y", 20.0, "width", 100.0, "height", 40.0, "radius", 8.0, "color", "#FF0000"), started.promise);
    idle();
    assertEquals(true, started.await().value);
    AnimatedToast shape = (AnimatedToast) OverlayAnimator.active.get(5);
    assertNotNull(shape.overlay.getParent());

    PromiseResult moved = new PromiseResult(), lost = new PromiseResult();
    module.move(5, JavaOnlyMap.of("x", 30.0, "width", 120.0, "durationMs", 10.0), moved.promise);
    module.move(6, JavaOnlyMap.of("x", 30.0), lost.promise);
    idle();
    // Moves run on the real nanosecond clock: let the 10 ms move end, then draw a frame.
    Thread.sleep(30);
    idle();
    assertEquals(true, moved.await().value);
    assertEquals(false, lost.await().value);

    module.glyph(5, JavaOnlyMap.of("symbol", "checkmark"));
    idle();
    assertEquals(1, shape.particles.size());
    assertEquals(shape.overlay, shape.particles.get(0).view.getParent());

    View host = (View) shape.overlay.getParent();
    module.end(5, 1000);
    idle();
    assertFalse(OverlayAnimator.active.containsKey(5));
    assertNotNull(shape.overlay.getParent());
    Thread.sleep(1100);
    idle();
    assertNull(shape.overlay.getParent());
    assertTrue(OverlayAnimator.finishing.isEmpty());
    assertNull(host.getParent());
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
  }
}
