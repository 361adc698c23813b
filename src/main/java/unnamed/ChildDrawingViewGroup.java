/*
 * Abstract ViewGroup that takes no part in layout: it measures itself as 0×0, ignores layout and
 * layout requests, stops invalidation propagating upward, and reports no children, while letting
 * callers draw child views onto a wrapped canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ChildDrawingViewGroup extends ViewGroup {
    /**
     * Unwraps the wrapper into a platform Canvas and passes it to the protected
     * ViewGroup.drawChild, so code outside the view hierarchy can draw a child here.
     */
    public final void drawChildFromCanvas(CanvasWrapper wrapper, View view, long j) {
        super.drawChild(CanvasUtils.toCanvas(wrapper), view, j);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        return null;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    public ChildDrawingViewGroup(Context context) {
        super(context);
    }
}
