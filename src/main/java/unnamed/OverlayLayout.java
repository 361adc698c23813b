package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * A layer for overlays whose children are placed by explicit frames (left, top, width, height),
 * not by layout rules. It clips its content to a rounded outline whose corner radius setRadius
 * sets.
 */
public class OverlayLayout extends ViewGroup {
    public float radius;

    public OverlayLayout(Context context) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), OverlayLayout.this.radius);
            }
        });
        setClipToOutline(true);
        setClipChildren(false);
    }

    /** Sets the corner radius in pixels; the outline is rebuilt only when it changes. */
    public final void setRadius(float radius) {
        if (this.radius != radius) {
            this.radius = radius;
            invalidateOutline();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Children keep the frames they were given; each is laid out again at its own frame, so a child
     * that asked for layout still lays out its own content.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
    }
}
