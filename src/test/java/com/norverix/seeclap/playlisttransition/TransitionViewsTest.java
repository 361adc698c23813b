/*
 * Tests the three transition views as React Native's UI manager would make and update them through
 * the app's own view managers. A scene is listed in SceneRegistry under its sceneId while
 * attached. A destination boundary derives a TransitionKey from its props and, once drawn, takes
 * over the pending reveal in PlaylistBackTransition. An artwork view is listed in BackdropRegistry
 * by source id and holds a decoded bitmap only while display-eligible. create builds a view with
 * its first props and set sends later prop updates, so each test changes one prop and checks how
 * the static registries and shared fields follow.
 */
package com.norverix.seeclap.playlisttransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.BackdropRegistry;
import unnamed.DestinationBoundaryView;
import unnamed.ImageBackdropView;
import unnamed.PendingTransition;
import unnamed.PlaylistBackTransition;
import unnamed.SceneRegistry;
import unnamed.TransitionKey;
import unnamed.TransitionSceneView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TransitionViewsTest {
  /**
   * Makes a view the way the UI manager does: tag 1, a ThemedReactContext over the application,
   * first props from alternating key/value pairs, no state and a fresh responder handler; the
   * unchecked cast hands back whatever concrete view type the caller assigns it to.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <V extends android.view.View> V create(String name, Object... props) {
    Application app = RuntimeEnvironment.getApplication();
    BridgeReactContext context = new BridgeReactContext(app);
    ViewManager manager = AppPackages.viewManager(context, name);
    // As the UI manager creates a view: its tag, the first props, the responder handler.
    return (V) manager.createView(1, new ThemedReactContext(context, app), new ReactStylesDiffMap(JavaOnlyMap.of(props)), null, new com.facebook.react.touch.JSResponderHandler());
  }

  /**
   * Finds the manager of the same name under a new context and applies the props as an update to a
   * view that already exists, so the view sees a prop change rather than a creation; the diff map
   * holds only the keys passed.
   */
  private static void set(String name, android.view.View view, Object... props) {
    ViewManager<android.view.View, ?> manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), name);
    manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(props)));
  }

  @Test
  public void aSceneIsListedUnderItsSceneIdWhileAttached() {
    TransitionSceneView scene = create("SeeClapPlaylistTransitionScene", "sceneId", "home");
    // Created but not attached, the scene is not listed yet, so listing happens on attach and not
    // on creation.
    assertNull(SceneRegistry.scenes.get("home"));
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(scene);
    // The registry holds a WeakReference, so it is dereferenced to compare identity with the view.
    assertSame(scene, ((WeakReference<?>) SceneRegistry.scenes.get("home")).get());

    set("SeeClapPlaylistTransitionScene", scene, "sceneId", "detail");
    // A sceneId change while attached moves the entry: nothing is left under the old id and the
    // new id points at the same view.
    assertNull(SceneRegistry.scenes.get("home"));
    assertSame(scene, ((WeakReference<?>) SceneRegistry.scenes.get("detail")).get());
    root.removeView(scene);
    // Detaching removes the entry under the scene's current id.
    assertNull(SceneRegistry.scenes.get("detail"));
  }

  @Test
  public void aDrawnBoundaryHostsTheRevealForItsKeyAndAnswersFalseWhenItsKeyChanges() {
    // openingSeq arrives as a double, as JS numbers do, and is kept in the key as the int 3.
    DestinationBoundaryView boundary = create("SeeClapPlaylistDestinationBoundary",
        "transitionId", "t1", "destinationKey", "detail", "openingSeq", 3.0);
    TransitionKey key = new TransitionKey("t1", 3, "detail");
    assertEquals(key, boundary.key);

    List<Object> answers = new ArrayList<>();
    // Installs a pending reveal for exactly this key; the callback records each answer and returns
    // Unit.INSTANCE, as a Kotlin function type requires.
    PlaylistBackTransition.pendingTransition = new PendingTransition(key, 200, answer -> {
      answers.add(answer);
      return kotlin.Unit.INSTANCE;
    });
    try {
      // The boundary gets a size before it is drawn, and only after the draw is it expected to
      // host the reveal.
      boundary.layout(0, 0, 100, 100);
      boundary.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
      assertSame(boundary, PlaylistBackTransition.hostRef.get());
      assertEquals(key, PlaylistBackTransition.pendingKey);

      set("SeeClapPlaylistDestinationBoundary", boundary, "openingSeq", 4.0);
      assertEquals(new TransitionKey("t1", 4, "detail"), boundary.key);
      assertEquals(List.of(false), answers);
      assertNull(PlaylistBackTransition.pendingTransition);
      set("SeeClapPlaylistDestinationBoundary", boundary, "openingSeq", 0.0);
      assertNull(boundary.key);
      assertFalse(answers.size() > 1);
    } finally {
      // These fields are static and outlive the test, so they are reset even when an assertion
      // fails.
      PlaylistBackTransition.pendingTransition = null;
      PlaylistBackTransition.hostRef.clear();
    }
  }

  @Test
  public void anAttachedArtworkIsListedUnderItsSourceAndLoadsItsImageOnlyWhileDisplayEligible() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    java.io.File png = new java.io.File(activity.getCacheDir(), "poster.png");
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
      // A real 40x60 PNG on disk gives the artwork a file URI to decode.
      Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ImageBackdropView artwork = create("SeeClapPlaylistTransitionArtwork",
        "sourceId", "poster-1", "displayEligible", true, "preparationEligible", true,
        "imageSource", JavaOnlyMap.of("uri", "file://" + png.getPath(), "width", 40.0, "height", 60.0));
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(artwork, new FrameLayout.LayoutParams(200, 300));
    // The artwork is laid out at 200x300, as React would place it, before the checks run.
    root.measure(0, 0);
    artwork.layout(0, 0, 200, 300);

    assertSame(artwork, ((WeakReference<?>) BackdropRegistry.viewsBySourceId.get("poster-1")).get());
    // With displayEligible true, a bitmap is held by the time layout has run.
    assertNotNull(artwork.displayedBitmap);
    set("SeeClapPlaylistTransitionArtwork", artwork, "displayEligible", false);
    // Turning displayEligible off drops the bitmap while the view stays attached.
    assertNull(artwork.displayedBitmap);
    root.removeView(artwork);
    // Detaching removes the entry under its source id.
    assertNull(BackdropRegistry.viewsBySourceId.get("poster-1"));
  }
}
