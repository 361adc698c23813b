package com.norverix.seeclap.nitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.margelo.nitro.image.HybridImage;
import com.margelo.nitro.image.HybridImageFactory;
import com.margelo.nitro.image.HybridImageLoader;
import com.margelo.nitro.image.HybridImageView;
import com.margelo.nitro.image.ResizeMode;
import com.margelo.nitro.image.Variant_HybridImageSpec_HybridImageLoaderSpec;
import com.norverix.seeclap.MainApplication;
import com.norverix.seeclap.R;
import com.norverix.seeclap.testing.AppPackages;
import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.CallbackDispatcher;
import unnamed.HybridImageViewAction;
import unnamed.HybridViewHolder;
import unnamed.ImageLoadContinuation;

/**
 * The Nitro image pieces that the first commit holds: the loaders' load steps, the loaded image's
 * way onto a view, and the view manager of the package list with the view's own steps. Nitro's
 * C++ side creates the factory for JS and applies the view's props; it cannot run on the JVM, so
 * the test does as it would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NitroImageTest {
  private static final Continuation<Object> COMPLETION = new Continuation<Object>() {
    @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    @Override public void resumeWith(Object result) {}
  };
  private Application app;

  @Before
  public void start() {
    app = RuntimeEnvironment.getApplication();
    // Nitro's module, as the package list creates it, gives the image library the app context.
    assertNotNull(AppPackages.module(new BridgeReactContext(app), "NitroModules"));
  }

  /** A file loader and a resource loader each load their image, and a loaded image reaches the view that asked for it. */
  @Test
  public void loadersLoadAndTheImageReachesTheView() throws Exception {
    File file = new File(app.getCacheDir(), "poster.png");
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", file);
    HybridImageFactory factory = new HybridImageFactory();
    HybridImage fromFile = (HybridImage) new ImageLoadContinuation(factory, "file://" + file.getPath(), null, 0).invoke(COMPLETION);
    assertEquals(3.0, fromFile.getWidth(), 0);
    assertEquals(2.0, fromFile.getHeight(), 0);
    HybridImage fromResources = (HybridImage) new ImageLoadContinuation(factory, "ic_notification", null, 1).invoke(COMPLETION);
    int id = app.getResources().getIdentifier("ic_notification", "drawable", app.getPackageName());
    assertEquals(ImageIO.read(app.getResources().openRawResource(id)).getHeight(), fromResources.getHeight(), 0);

    HybridImageView view = new HybridImageView(app);
    HybridImageLoader loader = new HybridImageLoader(() -> null, true);
    new CallbackDispatcher(11, loader, view).invoke(fromFile);
    ShadowLooper.idleMainLooper();
    assertSame(fromFile.getBitmap(), ((BitmapDrawable) view.getImageView().getDrawable()).getBitmap());
  }

  /** The view that the package list's view manager makes: its image and resize mode shown, and
   *  its steps (drop the image, show it again, apply the resize mode again). */
  @Test
  public void thePackageListsImageViewShowsItsPropsAndRedoesItsSteps() {
    ViewManager<View, ?> manager = AppPackages.viewManager(new BridgeReactContext(app), "NitroImageView");
    ThemedReactContext context = new ThemedReactContext(new BridgeReactContext(app), app);
    View made = manager.createView(1, context, null, null, null);
    // Nitro's C++ state updater hands each prop to the hybrid view behind the native one.
    HybridImageView view = ((HybridViewHolder) made.getTag(R.id.associated_hybrid_view_tag)).hybridView;
    HybridImage image = new HybridImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    view.setImage(new Variant_HybridImageSpec_HybridImageLoaderSpec.First(image));
    view.setResizeMode(ResizeMode.COVER);
    ShadowLooper.idleMainLooper();
    made.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
    made.layout(0, 0, 40, 40);
    assertSame(image.getBitmap(), ((BitmapDrawable) view.getImageView().getDrawable()).getBitmap());
    assertEquals(ImageView.ScaleType.CENTER_CROP, view.getImageView().getScaleType());

    new HybridImageViewAction(view, null, 0).invoke(GlobalScope.INSTANCE, COMPLETION);
    assertNull(view.getImageView().getDrawable());
    new HybridImageViewAction(view, null, 1).invoke(GlobalScope.INSTANCE, COMPLETION);
    ShadowLooper.idleMainLooper();
    assertSame(image.getBitmap(), ((BitmapDrawable) view.getImageView().getDrawable()).getBitmap());
    view.getImageView().setScaleType(ImageView.ScaleType.MATRIX);
    new HybridImageViewAction(view, null, 2).invoke(GlobalScope.INSTANCE, COMPLETION);
    ShadowLooper.idleMainLooper();
    assertEquals(ImageView.ScaleType.CENTER_CROP, view.getImageView().getScaleType());
  }
}
