package unnamed;

import com.facebook.drawee.drawable.ScalingUtils;

/** The scale modes in use, each handing the work on to Fresco's scale type of the same kind. */
public final class ScaleModes {
    /** Stretches the content to fill the bounds exactly, each side scaled on its own. */
    public static final ScaleMode FILL_BOUNDS = ScalingUtils.ScaleType.FIT_XY::getTransform;

    private ScaleModes() {
    }
}
