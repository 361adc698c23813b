package com.norverix.seeclap.playlisttransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.norverix.seeclap.testing.EmitRecordingContext;
import com.norverix.seeclap.testing.PromiseResult;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ImageBackdropView;
import unnamed.PendingEntry;
import unnamed.PlaylistBackTransition;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PlaylistTransitionModuleTest {

  /** begin with nothing to animate from ends as unavailable, and the id is not taken again; a
   *  covered transition is handed over once, binds its opening (telling JS of a waiting back), and
   *  cancel ends it. */
  @Test
  public void beginsBindsAndCancelsTransitionsAsJsDrivesThem() throws Exception {
    EmitRecordingContext context = new EmitRecordingContext(RuntimeEnvironment.getApplication());
    PlaylistTransitionModule module = AppPackages.module(context, "SeeClapPlaylistTransition");
    module.initialize();

    assertEquals("unavailable", begin(module, "p1").value);
    ReadableMap status = module.status();
    assertEquals("p1", status.getString("id"));
    assertEquals("disposed", status.getString("phase"));
    assertEquals("unavailable", status.getString("terminalReason"));
    assertEquals("unavailable", begin(module, "p1").value);

    PendingEntry entry = new PendingEntry(SystemClock.uptimeMillis(), 99, "p2");
    entry.phase = "covered";
    entry.pendingBack = true;
    PlaylistBackTransition.transitionState.pending = entry;
    assertTrue(module.consumeCovered("p2"));
    assertFalse(module.consumeCovered("p2"));
    module.bindOpening("p2", 3);
    assertEquals("selected", module.status().getString("phase"));
    assertEquals(1, context.emitted.size());
    assertEquals("SeeClapPlaylistTransitionEvent", context.emitted.get(0)[0]);
    assertEquals(JavaOnlyMap.of("id", "p2", "type", "pendingBack"), context.emitted.get(0)[1]);

    module.cancel("p2");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("cancelled", module.status().getString("terminalReason"));
    module.invalidate();
  }

  /** measureFocused gives the largest shown image inside the focused view, measureSource the
   *  view of a tag, both on screen in dp; an unknown tag gives null. */
  @Test
  public void measuresTheFocusedImageAndTheSourceView() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout card = new FrameLayout(activity);
    card.setFocusableInTouchMode(true);
    ImageView small = image(activity, 40, 40, 0, 0), large = image(activity, 120, 80, 10, 50), hidden = image(activity, 200, 200, 0, 0);
    small.setId(7);
    hidden.setVisibility(View.INVISIBLE);
    card.addView(small);
    card.addView(large);
    card.addView(hidden);
    FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(300, 300);
    at.leftMargin = 20;
    at.topMargin = 30;
    activity.setContentView(card, at);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(card.requestFocus());
    // Robolectric's activity answers getCurrentFocus from its own record, not the window's.
    shadowOf(activity).setCurrentFocus(card);
    EmitRecordingContext context = new EmitRecordingContext(activity.getApplication());
    context.onHostResume(activity);
    PlaylistTransitionModule module = AppPackages.module(context, "SeeClapPlaylistTransition");

    PromiseResult focused = new PromiseResult(), source = new PromiseResult(), unknown = new PromiseResult();
    module.measureFocused(focused.promise);
    module.measureSource(7, source.promise);
    module.measureSource(99, unknown.promise);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(onScreen(large), focused.await().value);
    assertEquals(onScreen(small), source.await().value);
    assertNull(unknown.await().value);
  }

  /** begin over a backdrop whose large artwork is decoded covers the screen with it ("covered");
   *  a reveal before the opening is bound answers false; once JS takes the cover and binds the
   *  opening, the destination's boundary fades the cover out: the reveal answers true and the
   *  transition ends as completed. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void coversTheScreenAndRevealsTheDestination() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    EmitRecordingContext context = new EmitRecordingContext(activity.getApplication());
    File art = new File(activity.getCacheDir(), "art.jpg");
    Bitmap pixels = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
    pixels.eraseColor(0xFF336699);
    try (FileOutputStream out = new FileOutputStream(art)) {
      pixels.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The views' own context: expo's view managers, made with them, want a UI queue thread and an
    // AppCompat activity when their context's host resumes.
    BridgeReactContext views = new BridgeReactContext(activity.getApplication());
    ViewGroup scene = create(views, activity, "SeeClapPlaylistTransitionScene", "sceneId", "home");
    ImageBackdropView backdrop = create(views, activity, "SeeClapPlaylistTransitionArtwork", "sceneId", "home", "sourceId", "s1",
        "assetGeneration", "g1", "displayEligible", true, "preparationEligible", true,
        "largeSource", JavaOnlyMap.of("uri", Uri.fromFile(art).toString(), "width", 400.0, "height", 300.0));
    View boundary = create(views, activity, "SeeClapPlaylistDestinationBoundary", "transitionId", "t1", "openingSeq", 1.0, "destinationKey", "dest");
    context.onHostResume(activity);
    PlaylistTransitionModule module = AppPackages.module(context, "SeeClapPlaylistTransition");
    module.initialize();
    scene.addView(backdrop);
    content.addView(scene);
    shadowOf(Looper.getMainLooper()).idle();
    // React places the scene's children itself, as here.
    backdrop.layout(0, 0, 320, 240);
    // The large artwork is decoded on Glide's threads.
    for (int i = 0; i < 100 && (backdrop.large == null || backdrop.large.bitmap == null); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    PromiseResult begun = new PromiseResult(), early = new PromiseResult(), revealed = new PromiseResult();
    module.begin(JavaOnlyMap.of("id", "t1", "sourceId", "s1", "assetGeneration", "g1", "motion", "none"), begun.promise);
    shadowOf(Looper.getMainLooper()).idle();
    View cover = content.getChildAt(1);
    // Robolectric's window draws nothing itself: the cover, and later the boundary, are drawn as
    // the window would draw them.
    cover.draw(new Canvas(Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("covered", begun.await().value);

    module.reveal("t1", 1, "dest", 0, early.promise);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(false, early.await().value);
    assertTrue(module.consumeCovered("t1"));
    module.bindOpening("t1", 1);
    module.reveal("t1", 1, "dest", 0, revealed.promise);
    content.addView(boundary);
    shadowOf(Looper.getMainLooper()).idle();
    boundary.draw(new Canvas(Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(true, revealed.await().value);
    assertEquals("completed", module.status().getString("terminalReason"));
    assertNull(cover.getParent());
    module.invalidate();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <V extends View> V create(BridgeReactContext context, Activity activity, String name, Object... props) {
    ViewManager manager = AppPackages.viewManager(context, name);
    // As the UI manager creates a view: its tag, the first props, the responder handler.
    return (V) manager.createView(1, new ThemedReactContext(context, activity), new ReactStylesDiffMap(JavaOnlyMap.of(props)), null, new JSResponderHandler());
  }

  private static ImageView image(Activity activity, int width, int height, int left, int top) {
    ImageView view = new ImageView(activity);
    view.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(width, height);
    at.leftMargin = left;
    at.topMargin = top;
    view.setLayoutParams(at);
    return view;
  }

  private static JavaOnlyMap onScreen(View view) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    float density = view.getResources().getDisplayMetrics().density;
    return JavaOnlyMap.of("x", (double) (at[0] / density), "y", (double) (at[1] / density),
        "width", (double) (view.getWidth() / density), "height", (double) (view.getHeight() / density));
  }

  private static PromiseResult begin(PlaylistTransitionModule module, String id) throws Exception {
    PromiseResult result = new PromiseResult();
    module.begin(JavaOnlyMap.of("id", id, "sourceId", "s1", "motion", "zoom"), result.promise);
    shadowOf(Looper.getMainLooper()).idle();
    return result.await();
  }
}
