package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the BlurView library (eightbitlab), which no registry serves: a plain view with the
 * members @react-native-community/blur calls. It keeps the settings it is given and draws its
 * overlay colour over the area it covers; it does not blur the content behind it.
 */
public class BlurView extends FrameLayout {
  private final BlurViewFacade facade = new BlurViewFacade();
  View root;
  Drawable frameClearDrawable;
  float blurRadius;
  int overlayColor;
  boolean autoUpdate = true;
  boolean blurEnabled = true;

  public BlurView(Context context) {
    super(context);
    setWillNotDraw(false);
  }

  /** Starts blurring the content of {@code rootView} behind this view. */
  public BlurViewFacade setupWith(View rootView) {
    root = rootView;
    return facade;
  }

  public BlurViewFacade setBlurRadius(float radius) {
    blurRadius = radius;
    return facade;
  }

  public BlurViewFacade setOverlayColor(int color) {
    overlayColor = color;
    invalidate();
    return facade;
  }

  public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
    autoUpdate = enabled;
    return facade;
  }

  public BlurViewFacade setBlurEnabled(boolean enabled) {
    blurEnabled = enabled;
    invalidate();
    return facade;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (blurEnabled && overlayColor != 0) {
      canvas.drawColor(overlayColor);
    }
  }

  /** The chainable settings handle that {@link #setupWith} returns. */
  public class BlurViewFacade {
    public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
      frameClearDrawable = drawable;
      return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
      return BlurView.this.setBlurRadius(radius);
    }
  }
}
