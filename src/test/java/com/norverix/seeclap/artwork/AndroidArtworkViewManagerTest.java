package com.norverix.seeclap.artwork;

import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.testing.AppPackages;
import com.facebook.react.bridge.BridgeReactContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.norverix.seeclap.testing.RecordingContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.StyledImageView;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AndroidArtworkViewManagerTest {
  @Test
  public void propsSetByJsStartOneLoadAndAnUnchangedSetStartsNone() {
    Application app = RuntimeEnvironment.getApplication();
    AndroidArtworkViewManager manager = AppPackages.viewManager(new BridgeReactContext(RuntimeEnvironment.getApplication()), "SeeClapAndroidArtwork");
    RecordingContext context = new RecordingContext(app);
    StyledImageView view = manager.createViewInstance(new ThemedReactContext(context, app));
    view.setId(3);

    // An off-centre cover with a tint, as JS sets it; the address is a closed local port.
    manager.setSource(view, JavaOnlyMap.of("uri", "http://127.0.0.1:9/poster.jpg",
        "headers", JavaOnlyMap.of("Referer", "http://127.0.0.1/")));
    manager.setContentFit(view, "cover");
    manager.setContentPositionX(view, 0.2f);
    manager.setContentPositionY(view, 0.5f);
    manager.setTintColor(view, 0x80FF0000);
    manager.onAfterUpdateTransaction(view);

    assertEquals(1, view.pendingFlags);
    assertEquals(1, context.events.size());
    assertEquals("topArtworkLoadStart", context.events.get(0).getEventName());
    assertEquals(3, context.events.get(0).getViewTag());
    assertTrue(view.lastImageFingerprint.contains("http://127.0.0.1:9/poster.jpg"));
    // Cover with a focus point off the centre keeps the full bitmap and places it by matrix.
    assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
    assertNotNull(view.getColorFilter());

    // The same props again change nothing, so no new load starts.
    manager.onAfterUpdateTransaction(view);
    assertEquals(1, view.pendingFlags);
    assertEquals(1, context.events.size());

    // Without a tint and centred, cover crops in the centre.
    manager.setTintColor(view, null);
    manager.setContentPositionX(view, 0.5f);
    manager.onAfterUpdateTransaction(view);
    assertEquals(2, view.pendingFlags);
    assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
    assertNull(view.getColorFilter());

    // Dropping the view makes the in-flight load stale and blanks it.
    manager.onDropViewInstance(view);
    assertEquals(3, view.pendingFlags);
    assertNull(view.getDrawable());
  }
}
