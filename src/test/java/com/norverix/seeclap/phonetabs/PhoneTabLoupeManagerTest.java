/*
 * Checks the loupe's touch path from press to the event that JS receives. The manager from the
 * package list makes the view, which is laid over a surface in a 400 x 100 bar and given a segment
 * count and segment bounds in dp, as JS would set them. A press and a release then drive it. The
 * recording context keeps each event the view dispatches, and the single event is replayed through
 * a stub emitter to read its name and payload. The bounds arrive out of order, so the expected
 * index shows that segments are ranked by position, not by array order.
 */
package com.norverix.seeclap.phonetabs;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.facebook.react.bridge.BridgeReactContext;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import java.util.ArrayList;
import java.util.List;
import com.norverix.seeclap.testing.RecordingContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.SegmentedTabView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PhoneTabLoupeManagerTest {
  /**
   * Sends one single-pointer event at (x, y) straight to the given view. Dispatch is synchronous,
   * so the event can be recycled as soon as it returns.
   */
  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  @Test
  public void releasingOverATabSendsTheChoiceWithTheKeyOfThatSegment() {
    Application app = RuntimeEnvironment.getApplication();
    RecordingContext reactContext = new RecordingContext(app);
    PhoneTabLoupeManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapPhoneTabLoupe");
    SegmentedTabView loupe = manager.createViewInstance(new ThemedReactContext(reactContext, app));
    // This id comes back as the event's view tag, which is checked below.
    loupe.setId(7);

    // The bar: its surface first, the loupe over it, both 400 x 100 px.
    FrameLayout bar = new FrameLayout(app);
    View surface = new View(app);
    bar.addView(surface);
    bar.addView(loupe);
    // No window runs a measure pass here, so each view is laid out by hand, with the loupe
    // covering the whole bar.
    bar.layout(0, 0, 400, 100);
    surface.layout(0, 0, 400, 100);
    loupe.layout(0, 0, 400, 100);

    // The props as JS sets them; segments in dp, out of order.
    float density = app.getResources().getDisplayMetrics().density;
    WritableArray bounds = new JavaOnlyArray();
    // Dividing by density lets each value scale back to whole pixels: search spans 280 to 380 px,
    // home spans 20 to 120 px and library spans 150 to 250 px.
    bounds.pushMap(JavaOnlyMap.of("key", "search", "x", 280 / density, "width", 100 / density));
    bounds.pushMap(JavaOnlyMap.of("key", "home", "x", 20 / density, "width", 100 / density));
    bounds.pushMap(JavaOnlyMap.of("key", "library", "x", 150 / density, "width", 100 / density));
    manager.count(loupe, 3);
    manager.bounds(loupe, bounds);

    // The press lands inside library (150 to 250) and the release lands inside search (280 to
    // 380). The choice must follow the release point.
    touch(loupe, MotionEvent.ACTION_DOWN, 200f, 50f);
    touch(loupe, MotionEvent.ACTION_UP, 330f, 50f);

    // Only one event is sent for the whole press-and-release.
    assertEquals(1, reactContext.events.size());
    Event<?> event = reactContext.events.get(0);
    assertEquals(7, event.getViewTag());
    List<Object[]> received = new ArrayList<>();
    // The stub emitter keeps only the name and payload of receiveEvent calls and ignores touches.
    event.dispatch(new RCTEventEmitter() {
      @Override
      public void receiveEvent(int targetTag, String eventName, WritableMap data) {
        received.add(new Object[] {eventName, data});
      }

      @Override
      public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
      }
    });
    assertEquals("topTabGesture", received.get(0)[0]);
    ReadableMap data = (ReadableMap) received.get(0)[1];
    assertEquals("choose", data.getString("phase"));
    // Ranked by x (home 20, library 150, search 280), search is third, so its index is 2 even
    // though it came first in the array.
    assertEquals(2, data.getInt("physicalIndex"));
    assertEquals("search", data.getString("itemKey"));
    // The manager maps the top-prefixed event name to the JS prop onTabGesture.
    assertEquals("onTabGesture", ((java.util.Map<?, ?>) manager.getExportedCustomDirectEventTypeConstants().get("topTabGesture")).get("registrationName"));
  }
}
