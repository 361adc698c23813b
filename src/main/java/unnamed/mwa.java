/*
 * Animation that fades the alpha of a SwipeRefreshLayout's progress drawable in a straight line
 * between two integer values.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class mwa extends Animation {
    public final int fromAlpha;
    public final int toAlpha;
    public final SwipeRefreshLayout owner;

    public mwa(SwipeRefreshLayout owner, int i, int i2) {
        this.owner = owner;
        this.fromAlpha = i;
        this.toAlpha = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // The value is interpolated and truncated toward zero: from 76 to 255 at f 0.5 gives 179 *
        // 0.5 + 76 = 165.5, which is set as 165.
        SwipeRefreshProgress.progressDrawable(this.owner).setAlpha((int) ((((float) (this.toAlpha - this.fromAlpha)) * f) + ((float) this.fromAlpha)));
    }
}
