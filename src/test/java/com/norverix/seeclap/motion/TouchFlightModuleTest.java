package com.norverix.seeclap.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.widget.ImageView;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.time.Duration;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import unnamed.FrameScheduler;
import unnamed.SharedElementTransitions;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TouchFlightModuleTest {
  private TouchFlightModule module;

  /** The app's React surface, as MainActivity loads it, holding one 80x120 poster (tag 11), and
   *  the module as the app's packages make it. */
  @Before
  public void setUp() {
    // Robolectric gives each paused frame to the first thread's Choreographer made, and the
    // splash's render thread makes one: the main thread's is made first, as on a device it is.
    Choreographer.getInstance();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactRootView surface = activity.getReactDelegate().getReactRootView();
    ImageView poster = new ImageView(activity);
    poster.setId(11);
    poster.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
    surface.addView(poster);
    shadowOf(Looper.getMainLooper()).idle();
    // React places the surface's children itself, as here.
    poster.layout(0, 0, 80, 120);
    // Flights redraw on every frame while they live: from here frames come only when the clock moves.
    ShadowChoreographer.setPaused(true);
    // Robolectric drops the Choreographer's waiting frames between tests: so does the scheduler's
    // record of them, or an earlier test's last frame would keep this test's frames from being asked.
    ((Set<?>) ReflectionHelpers.getField(FrameScheduler.INSTANCE, "queued")).clear();
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    context.onHostResume(activity);
    module = AppPackages.module(context, "SeeClapTouchFlight");
    module.initialize();
  }

  /** A touched poster lifts into a flight over the React surface and is disposed; a touch on a
   *  view with no image reports "missing". */
  @Test
  public void liftsTheTouchedImageAndDisposesTheFlight() throws Exception {
    assertEquals("lifted", lift(JavaOnlyMap.of("id", 3.0, "sourceTag", 11.0)));
    assertEquals(3, SharedElementTransitions.activeId);
    assertNotNull(SharedElementTransitions.overlayRoot.getParent());

    module.dispose(3, 0);
    idle();
    assertEquals(0, SharedElementTransitions.activeId);
    assertNull(SharedElementTransitions.overlayRoot);

    assertEquals("missing", lift(JavaOnlyMap.of("id", 4.0, "sourceTag", 12.0)));
  }

  /** A held lift takes the snapshot holdTouch made of the poster: without a hold it is missing. */
  @Test
  public void liftsTheHeldPosterOnlyAfterAHold() throws Exception {
    JavaOnlyMap from = JavaOnlyMap.of("x", 0.0, "y", 0.0, "width", 80.0, "height", 120.0);
    assertEquals("missing", lift(JavaOnlyMap.of("id", 5.0, "held", true, "from", from)));
    module.holdTouch(11);
    idle();
    assertEquals("lifted", lift(JavaOnlyMap.of("id", 5.0, "held", true, "from", from)));
    assertNotNull(SharedElementTransitions.sharedView.getDrawable());
    module.dispose(5, 0);
    idle();
  }

  /** flyTouch moves the lifted poster onto its landing and answers true there; another id's
   *  flight answers false. */
  @Test
  public void fliesTheLiftedPosterToItsLanding() throws Exception {
    lift(JavaOnlyMap.of("id", 3.0, "sourceTag", 11.0));
    JavaOnlyMap landing = JavaOnlyMap.of("x", 20.0, "y", 300.0, "width", 160.0, "height", 240.0);
    PromiseResult landed = new PromiseResult(), stale = new PromiseResult();
    module.flyTouch(3, landing, 10, null, landed.promise);
    module.flyTouch(8, landing, 10, null, stale.promise);
    idle();
    assertEquals(false, stale.await().value);
    settle();
    assertEquals(true, landed.await().value);
    assertEquals(160, SharedElementTransitions.overlayLayer.getWidth());
    assertEquals(240, SharedElementTransitions.overlayLayer.getHeight());
    module.dispose(3, 0);
    idle();
  }

  /** blend fades a ghost of the tagged view in over the flight and answers true once it shows;
   *  a tag with no view answers false. */
  @Test
  public void blendsTheTaggedImageInOverTheFlight() throws Exception {
    lift(JavaOnlyMap.of("id", 3.0, "sourceTag", 11.0));
    PromiseResult blended = new PromiseResult(), missing = new PromiseResult();
    module.blend(3, JavaOnlyMap.of("tag", 12.0), missing.promise);
    idle();
    assertEquals(false, missing.await().value);
    module.blend(3, JavaOnlyMap.of("tag", 11.0, "durationMs", 10.0), blended.promise);
    idle();
    assertEquals(2, SharedElementTransitions.overlayLayer.getChildCount());
    settle();
    assertEquals(true, blended.await().value);
    assertEquals(1f, SharedElementTransitions.ghostView.getAlpha(), 0f);
    module.dispose(3, 0);
    idle();
  }

  /** fade("poster") fades the whole flight out and answers true at its end; another part answers
   *  true at once, and another id false. */
  @Test
  public void fadesThePosterOutOfTheFlight() throws Exception {
    lift(JavaOnlyMap.of("id", 3.0, "sourceTag", 11.0));
    PromiseResult faded = new PromiseResult(), other = new PromiseResult(), stale = new PromiseResult();
    module.fade(3, "poster", 10, faded.promise);
    module.fade(3, "title", 10, other.promise);
    module.fade(8, "poster", 10, stale.promise);
    idle();
    assertEquals(true, other.await().value);
    assertEquals(false, stale.await().value);
    settle();
    assertEquals(true, faded.await().value);
    assertEquals(0f, SharedElementTransitions.overlayLayer.getAlpha(), 0f);
    module.dispose(3, 0);
    idle();
  }

  /** A dispose with a fade leaves the root on screen until its fade ends, then takes it off and
   *  releases the host; a flight nobody disposes is dismissed eight seconds after its lift. */
  @Test
  public void aFadingDisposeEndsOffScreenAndAForgottenFlightIsDismissed() throws Exception {
    lift(JavaOnlyMap.of("id", 3.0, "sourceTag", 11.0));
    View root = SharedElementTransitions.overlayRoot;
    module.dispose(3, 1000);
    idle();
    assertEquals(0, SharedElementTransitions.activeId);
    assertNotNull(root.getParent());
    Thread.sleep(1100);
    idle();
    assertNull(root.getParent());
    assertTrue(SharedElementTransitions.removals.isEmpty());
    assertNull(SharedElementTransitions.host);

    lift(JavaOnlyMap.of("id", 4.0, "sourceTag", 11.0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
    assertEquals(0, SharedElementTransitions.activeId);
    assertNull(SharedElementTransitions.overlayRoot);
  }

  private Object lift(JavaOnlyMap options) throws Exception {
    PromiseResult result = new PromiseResult();
    module.liftTouch(options, result.promise);
    idle();
    return result.await().value;
  }

  /** The overlay's moves run on the real nanosecond clock: let a 10 ms move end, then draw a frame. */
  private static void settle() throws InterruptedException {
    Thread.sleep(30);
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }
}
