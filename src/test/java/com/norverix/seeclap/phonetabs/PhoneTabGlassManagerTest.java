package com.norverix.seeclap.phonetabs;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.facebook.react.bridge.BridgeReactContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RenderNode;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.FrameMetrics;
import android.view.MotionEvent;
import android.view.View;
import com.facebook.react.uimanager.ThemedReactContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.FrameMetricsBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;
import unnamed.PhoneTabView;
import unnamed.RenderMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PhoneTabGlassManagerTest {
  private Activity activity;
  private PhoneTabGlassManager manager;

  /** The bar as JS mounts it: the menu shown and sampling on, in the activity's shown window, its surface and pill laid out. */
  private PhoneTabView mount() {
    BridgeReactContext context = new BridgeReactContext(activity.getApplication());
    context.onHostResume(activity);
    PhoneTabView bar = (PhoneTabView) manager.createViewInstance(new ThemedReactContext(context, activity));
    View surface = new View(activity);
    View pill = new View(activity);
    bar.addView(surface);
    bar.addView(pill);
    activity.setContentView(bar);
    manager.setSampleCatalogue(bar, true);
    manager.setMenuVisible(bar, true);
    // Robolectric's window session does not report the window's app as visible: the window manager's call does.
    bar.getViewRootImpl().dispatchAppVisibility(true);
    shadowOf(Looper.getMainLooper()).idle();
    surface.layout(0, 0, 400, 100);
    pill.layout(20, 10, 380, 90);
    return bar;
  }

  private static void touch(View view, int action) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, 10f, 10f, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  /** A drag over the bar while the window draws the gesture's first frame, then 120 of which `slow` take 30 ms (60 Hz). */
  private void drag(PhoneTabView bar, int slow) throws Exception {
    touch(bar, MotionEvent.ACTION_DOWN);
    touch(bar, MotionEvent.ACTION_MOVE);
    for (int i = 0; i <= 120; i++) {
      long nanos = i > 0 && i <= slow ? 30_000_000L : 8_000_000L;
      FrameMetrics frame = new FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, nanos).build();
      shadowOf(activity.getWindow()).reportOnFrameMetricsAvailable(frame);
    }
  }

  /** Draws the bar as the hardware renderer does: into a render node's recording canvas. */
  private static void draw(PhoneTabView bar) {
    RenderNode node = new RenderNode("bar");
    node.setPosition(0, 0, bar.getWidth(), bar.getHeight());
    try {
      bar.draw(node.beginRecording());
    } finally {
      node.endRecording();
    }
  }

  private String stored() {
    return activity.getSharedPreferences("phone-tab-rendering", 0).getString(Build.VERSION.INCREMENTAL, null);
  }

  @Test
  public void framesSampledWithoutAndWithTheGlassChooseTheModeOfThisOsBuild() throws Exception {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    manager = AppPackages.viewManager(new BridgeReactContext(activity.getApplication()), "SeeClapPhoneTabGlass");

    // First start on this build: frames are sampled without the glass, then with it.
    PhoneTabView bar = mount();
    assertEquals(RenderMode.BASELINE, bar.renderState.mode);
    assertSame(activity.getWindow(), bar.frameWindow);
    drag(bar, 0);
    assertEquals(RenderMode.TRIAL, bar.renderState.mode);
    // 15 % slow frames with the glass against none without: refused, for this build.
    drag(bar, 18);
    assertEquals(RenderMode.STATIC, bar.renderState.mode);
    assertNull(bar.frameWindow);
    assertEquals("static", stored());
    bar = mount();
    assertEquals(RenderMode.STATIC, bar.renderState.mode);
    assertNull(bar.frameWindow);

    // After an OS update it is sampled again; the same 15 % against 10 % without the glass keeps it.
    ShadowBuild.setVersionIncremental("update-2");
    bar = mount();
    assertEquals(RenderMode.BASELINE, bar.renderState.mode);
    drag(bar, 12);
    drag(bar, 18);
    assertEquals(RenderMode.GLASS, bar.renderState.mode);
    assertNull(bar.frameWindow);
    assertEquals("glass", stored());

    // The next start draws the pill through the glass at once...
    bar = mount();
    draw(bar);
    assertEquals(RenderMode.GLASS, bar.renderState.mode);
    assertNotNull(bar.glassRenderer);
    // ...and where the glass cannot be made (its shader needs API 33) draws the bar without it.
    bar = mount();
    int sdk = Build.VERSION.SDK_INT;
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
    try {
      draw(bar);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    assertEquals(RenderMode.STATIC, bar.renderState.mode);
    assertNull(bar.glassRenderer);
  }
}
