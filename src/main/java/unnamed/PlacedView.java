/*
 * Layout that records its on-screen position after each layout pass, marks itself ready once it
 * has a non-zero size, and then notifies the optional onPlaced callback.
 */
package unnamed;

import android.content.Context;

public final class PlacedView extends OverlayLayout {
  public double originX;
  public double originY;
  public boolean ready;
  public ClockSupplier onPlaced;
  /**
   * Reused buffer for getLocationOnScreen, which writes x then y.
   */
  public final int[] location = new int[2];

  public PlacedView(Context context) {
    super(context);
    context.getClass();
    // Drawing is not clipped to the view's outline.
    this.setClipToOutline(false);
  }

  public final ClockSupplier getOnPlaced() {
    return this.onPlaced;
  }

  public final double getOriginX() {
    return this.originX;
  }

  public final double getOriginY() {
    return this.originY;
  }

  public final boolean getReady() {
    return this.ready;
  }

  @Override
  public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    int[] iArr = this.location;
    getLocationOnScreen(iArr);
    this.originX = (double) iArr[0];
    this.originY = (double) iArr[1];
    if (getWidth() > 0 && getHeight() > 0) {
      // ready never goes back to false, even if a later layout gives a zero size.
      this.ready = true;
    }
    ClockSupplier clockSupplier = this.onPlaced;
    if (clockSupplier != null) {
      clockSupplier.invoke();
    }
  }

  public final void setOnPlaced(ClockSupplier clockSupplier) {
    this.onPlaced = clockSupplier;
  }

  public final void setOriginX(double d) {
    this.originX = d;
  }

  public final void setOriginY(double d) {
    this.originY = d;
  }
}
