package com.norverix.seeclap.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.PromiseResult;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import unnamed.SharedElementTransitions;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TouchFlightModuleTest {

  /** A touched poster lifts into a flight over the React surface and is disposed; a touch on a
   *  view with no image reports "missing". */
  @Test
  public void liftsTheTouchedImageAndDisposesTheFlight() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ReactRootView surface = new ReactRootView(activity);
    ImageView poster = new ImageView(activity);
    poster.setId(11);
    poster.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
    surface.addView(poster);
    activity.setContentView(surface);
    shadowOf(Looper.getMainLooper()).idle();
    // React places the surface's children itself, as here.
    poster.layout(0, 0, 80, 120);
    // Flights redraw on every frame while they live: from here frames come only when the clock moves.
    ShadowChoreographer.setPaused(true);
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    context.onHostResume(activity);
    TouchFlightModule module = AppPackages.module(context, "SeeClapTouchFlight");
    module.initialize();

    PromiseResult lifted = new PromiseResult(), missing = new PromiseResult();
    module.liftTouch(JavaOnlyMap.of("id", 3.0, "sourceTag", 11.0), lifted.promise);
    idle();
    assertEquals("lifted", lifted.await().value);
    assertEquals(3, SharedElementTransitions.activeId);
    assertNotNull(SharedElementTransitions.overlayRoot.getParent());

    module.dispose(3, 0);
    idle();
    assertEquals(0, SharedElementTransitions.activeId);
    assertNull(SharedElementTransitions.overlayRoot);

    module.liftTouch(JavaOnlyMap.of("id", 4.0, "sourceTag", 12.0), missing.promise);
    idle();
    assertEquals("missing", missing.await().value);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }
}
