/*
 * Drives MainActivity's dispatchKeyEvent and dispatchTouchEvent on a television-qualified
 * Robolectric device, over a two-view vertical layout built by start. The first test swaps a
 * recording context into the React host so emitted events can be read. It checks that a DPAD press
 * is reported once, on its UP, and that SPACE on a menu entry becomes DPAD_CENTER. The second test
 * puts a committing entry into PlaylistBackTransition's static state and checks that input is
 * swallowed and BACK is taken. Each test must call start before sending any key, and the second
 * resets the static state it set in its finally block.
 */
package com.norverix.seeclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.facebook.react.bridge.ReadableMap;
import com.norverix.seeclap.testing.EmitRecordingContext;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import unnamed.PendingEntry;
import unnamed.PlaylistBackTransition;

/** MainActivity's key handling on a television. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "television")
public class MainActivityTvTest {
  private MainActivity activity;
  /**
   * Key codes seen by the menu view's own listener, stored as the code on DOWN and its negation on
   * UP, so one list records both order and action.
   */
  private final List<Integer> menuKeys = new ArrayList<>();
  /**
   * origin (id 7) and menu (id 8) are the views whose ids the vertical-key payload reports as
   * originTag and focusedTag.
   */
  private View origin, menu;

  private void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    LinearLayout list = new LinearLayout(activity);
    list.setOrientation(LinearLayout.VERTICAL);
    origin = new View(activity);
    origin.setId(7);
    menu = new View(activity);
    menu.setId(8);
    // The test-id tag names this view as a TV menu entry, the case in which the first test expects
    // SPACE to arrive as DPAD_CENTER.
    menu.setTag(R.id.react_test_id, "tv-menu-entry-1");
    menu.setOnKeyListener((v, code, event) -> {
      menuKeys.add(event.getAction() == KeyEvent.ACTION_DOWN ? code : -code);
      // Returning false leaves the key unconsumed, so the listener only observes.
      return false;
    });
    for (View v : new View[] {origin, menu}) {
      // Being focusable in touch mode lets requestFocus succeed while the device is in touch mode.
      v.setFocusableInTouchMode(true);
      list.addView(v, new LinearLayout.LayoutParams(100, 100));
    }
    activity.setContentView(list);
    // Idling runs the layout and the work posted by setContentView before window focus is granted.
    shadowOf(Looper.getMainLooper()).idle();
    ((ShadowViewRootImpl) Shadow.extract(list.getViewRootImpl())).callWindowFocusChanged(true);
    // Idles again so work posted in response to gaining window focus has run before the test sends
    // keys.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Robolectric's activity reports as current focus the view it was told of. */
  private void focus(View view) {
    view.requestFocus();
    shadowOf(activity).setCurrentFocus(view);
  }

  private boolean key(int action, int code, long downTime) {
    // The event time is now, while the down time is supplied, so a DOWN and an UP built with the
    // same downTime form one press.
    return activity.dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), action, code, 0));
  }

  /** A DPAD down press reaches JS once, on the UP that pairs with its DOWN, with where focus was
   *  and where it is; SPACE on a focused TV menu entry is re-sent to it as DPAD_CENTER. */
  @Test
  public void verticalKeysReachJsOnTheirUpAndSpaceClicksTheFocusedMenu() {
    start();
    EmitRecordingContext js = new EmitRecordingContext(activity.getApplication());
    Object ref = ReflectionHelpers.getField(((MainApplication) activity.getApplication()).getReactHost(), "bridgelessReactContextRef");
    // Replaces the value held by the host's bridgeless context reference with the recording
    // context, so events the activity emits land in js.emitted.
    ReflectionHelpers.setField(ref, "value", js);
    focus(origin);
    long down = SystemClock.uptimeMillis();
    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, down);
    assertEquals(0, js.emitted.size());
    // Focus moves to the menu between DOWN and UP, so the payload can show origin 7 and focused 8.
    focus(menu);
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN, down);
    // Only the first UP pairs with the DOWN. This repeated UP, and the DPAD_UP with a different
    // down time, must not emit, as the single-event count below checks.
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN, down);
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP, down + 1);
    // Restores the host reference once the keys are sent, so nothing later emits into the
    // recording context.
    ReflectionHelpers.setField(ref, "value", null);
    assertEquals(1, js.emitted.size());
    assertEquals("seeclapPlayerVerticalKey", js.emitted.get(0)[0]);
    ReadableMap payload = (ReadableMap) js.emitted.get(0)[1];
    assertEquals("down", payload.getString("eventType"));
    assertEquals(7, payload.getInt("originTag"));
    assertEquals(8, payload.getInt("focusedTag"));

    // Drops whatever the menu listener saw during the DPAD keys, so only the SPACE press is
    // compared.
    menuKeys.clear();
    long space = SystemClock.uptimeMillis();
    assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, space));
    assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE, space));
    // DPAD_CENTER DOWN then UP at the listener shows that SPACE was re-sent to the focused entry
    // in both phases. The true results above show the activity consumed both SPACE events.
    assertEquals(List.of(KeyEvent.KEYCODE_DPAD_CENTER, -KeyEvent.KEYCODE_DPAD_CENTER), menuKeys);
  }

  /** While a playlist back transition blocks input, keys and touches are swallowed and BACK is
   *  handed to the transition, which keeps it for the destination. */
  @Test
  public void aBlockingTransitionSwallowsInputAndTakesBack() {
    start();
    focus(menu);
    PendingEntry entry = new PendingEntry(SystemClock.uptimeMillis(), 1, "t1");
    // The committing phase is the state in which this test expects the transition to block input.
    entry.phase = "committing";
    // Both the activity reference and the pending entry are static, so they outlive the test and
    // are reset in finally.
    PlaylistBackTransition.activityRef = new WeakReference<>(activity);
    PlaylistBackTransition.transitionState.pending = entry;
    try {
      long down = SystemClock.uptimeMillis();
      assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, down));
      assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE, down));
      assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0)));
      // SPACE and the touch alone leave pendingBack false; only BACK reaches the transition.
      assertFalse(entry.pendingBack);
      assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, down));
      assertTrue(entry.pendingBack);
      // The focused menu saw no key, so SPACE was swallowed rather than re-sent as DPAD_CENTER.
      assertEquals(List.of(), menuKeys);
    } finally {
      // Resets every static field set above, and the tracked ids, so later tests in the same JVM
      // see no pending transition.
      PlaylistBackTransition.transitionState.pending = null;
      PlaylistBackTransition.activityRef = new WeakReference<>(null);
      PlaylistBackTransition.trackedIds.clear();
    }
  }
}
