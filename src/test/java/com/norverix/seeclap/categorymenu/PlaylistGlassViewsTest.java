/*
 * Builds the playlist glass views through their React view managers, as the UI manager would, and
 * reads real pixels back from a bitmap. A face inside an active scene fills a rounded pane with
 * its surface colour and leaves the corners clear. The scene's active prop can later be switched
 * off through a props update.
 */
package com.norverix.seeclap.categorymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.PlaylistGlassFaceView;
import unnamed.PlaylistGlassSceneView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistGlassViewsTest {
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <V extends View> V create(BridgeReactContext context, String name, Object... props) {
    // The manager is looked up by its registered React name, so this helper works for any view the
    // app's packages export.
    ViewManager manager = AppPackages.viewManager(context, name);
    // As the UI manager creates a view: its tag, the first props, the responder handler.
    return (V) manager.createView(1, new ThemedReactContext(context, RuntimeEnvironment.getApplication()), new ReactStylesDiffMap(JavaOnlyMap.of(props)), null, new com.facebook.react.touch.JSResponderHandler());
  }

  @Test
  public void aFaceInAnActiveSceneDrawsARoundedPaneOfItsSurfaceColour() {
    Application app = RuntimeEnvironment.getApplication();
    BridgeReactContext context = new BridgeReactContext(app);
    PlaylistGlassSceneView scene = create(context, "SeeClapPlaylistGlassScene", "active", true);
    // JS sends processed colours as signed 32-bit numbers.
    PlaylistGlassFaceView face = create(context, "SeeClapPlaylistGlassFace", "surface", (double) 0xFF2060A0);
    assertTrue(scene.active);
    // A plain view goes in first, so the face is neither the scene's only child nor its first one.
    scene.addView(new View(app));
    scene.addView(face);
    scene.layout(0, 0, 400, 300);
    face.layout(0, 0, 200, 100);

    Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    face.draw(new Canvas(bitmap));
    // Pixel (100, 50) is the centre of the 200 by 100 face, well away from any corner rounding.
    assertEquals(0xFF2060A0, bitmap.getPixel(100, 50));
    // The corner lies outside the rounded pane.
    assertEquals(0, bitmap.getPixel(0, 0));

    ViewManager<PlaylistGlassSceneView, ?> manager = AppPackages.viewManager(context, "SeeClapPlaylistGlassScene");
    // updateProperties applies a partial diff, as a re-render would; only active changes here.
    manager.updateProperties(scene, new ReactStylesDiffMap(JavaOnlyMap.of("active", false)));
    assertFalse(scene.active);
  }
}
