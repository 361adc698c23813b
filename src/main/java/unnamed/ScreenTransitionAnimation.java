/*
 * Animation used in three ways: modes 0 and 1 drive a SwipeRefreshLayout's progress forward or
 * backward, and mode 2, set by the fragment constructor, forwards progress to a ScreenFragment as
 * transition events.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.swmansion.rnscreens.ScreenFragment;

public final class ScreenTransitionAnimation extends Animation {
  public final int mode;
  public final Object target;

  public ScreenTransitionAnimation(ScreenFragment fragment) {
    super();
    fragment.getClass();
    this.mode = 2;
    this.target = fragment;
  }

  /**
   * mode must be 0 or 1 here, since any other value reaches the fragment branch and the cast
   * fails.
   */
  public ScreenTransitionAnimation(SwipeRefreshLayout screen, int mode) {
    super();
    this.mode = mode;
    this.target = screen;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation transformation) {
    switch (this.mode) {
      case 0:
        SwipeRefreshProgress.setAnimationProgress((SwipeRefreshLayout) this.target, interpolatedTime);
        break;
      case 1:
        // Reversed progress, so an interpolatedTime of 0.25 becomes 0.75.
        SwipeRefreshProgress.setAnimationProgress((SwipeRefreshLayout) this.target, 1.0f - interpolatedTime);
        break;
      default:
        if (transformation != null) {
          super.applyTransformation(interpolatedTime, transformation);
          ScreenFragment fragmentWrapper2 = (ScreenFragment) this.target;
          // The second argument is true only while the fragment is not resumed.
          fragmentWrapper2.dispatchTransitionProgressEvent(interpolatedTime, !fragmentWrapper2.isResumed());
        } else {
          // A null transformation is rejected with a NullPointerException.
          throw null;
        }
    }
  }
}
