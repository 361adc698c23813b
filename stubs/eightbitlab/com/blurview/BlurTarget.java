package eightbitlab.com.blurview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the BlurView library's blur target (see {@link BlurView}): the container whose
 * content a {@link BlurView} is set up with.
 */
public class BlurTarget extends FrameLayout {
  public BlurTarget(Context context) {
    super(context);
  }
}
