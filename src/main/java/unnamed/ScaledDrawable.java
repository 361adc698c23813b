/*
 * Draws a delegate drawable fitted into this drawable's bounds according to a ScaleMode.
 * updateBounds decides whether to stretch the delegate to the bounds or lay it out at its
 * intrinsic size under a scale matrix. It runs on bounds changes and delegate swaps. draw and
 * getTransform also rerun it when the delegate's intrinsic size no longer matches lastWidth and
 * lastHeight. draw clips to the bounds and applies the matrix, and getTransform adds the same
 * matrix after the parent transform.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends DelegatingDrawable {

    public ScaleMode scaleType;

    /**
     * Null whenever the delegate fills the bounds directly; otherwise it points at tempMatrix.
     */
    public Matrix scaleMatrix;
    public final Matrix tempMatrix = new Matrix();

    /**
     * Intrinsic size seen at the last update; a mismatch with the delegate's current size triggers
     * a recompute.
     */
    public int lastWidth;
    public int lastHeight;

    public ScaledDrawable(Drawable drawable, ScaleMode scaleType) {
        super(drawable);
        scaleType.getClass();
        this.scaleType = scaleType;
    }

    @Override
    public final void getTransform(Matrix outTransform) {
        outTransform.getClass();
        getParentTransform(outTransform);
        Drawable wrapped = this.currentDelegate;
        if (wrapped != null && (lastWidth != wrapped.getIntrinsicWidth() || lastHeight != wrapped.getIntrinsicHeight())) {
            updateBounds();
        }
        Matrix scaleMatrix = this.scaleMatrix;
        if (scaleMatrix != null) {
            // preConcat applies the scale before the parent transform, matching how draw
            // concatenates the matrix onto the canvas.
            outTransform.preConcat(scaleMatrix);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        Drawable wrapped = this.currentDelegate;
        if (wrapped != null && (lastWidth != wrapped.getIntrinsicWidth() || lastHeight != wrapped.getIntrinsicHeight())) {
            updateBounds();
        }
        if (scaleMatrix != null) {
            // The clip keeps a scaled delegate from drawing outside the bounds, and restoreToCount
            // undoes both the clip and the matrix.
            int saveCount = canvas.save();
            canvas.clipRect(getBounds());
            canvas.concat(scaleMatrix);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        bounds.getClass();
        updateBounds();
    }

    @Override
    public final Drawable setCurrent(Drawable newDelegate) {
        Drawable oldDelegate = super.setCurrent(newDelegate);
        updateBounds();
        return oldDelegate;
    }

    public final void updateBounds() {
        Drawable wrapped = this.currentDelegate;
        if (wrapped == null) {
            lastHeight = 0;
            lastWidth = 0;
            scaleMatrix = null;
            return;
        }
        Rect stackBounds = getBounds();
        stackBounds.getClass();
        int stackWidth = stackBounds.width();
        int stackHeight = stackBounds.height();
        int contentWidth = wrapped.getIntrinsicWidth();
        lastWidth = contentWidth;
        int contentHeight = wrapped.getIntrinsicHeight();
        lastHeight = contentHeight;
        // A delegate without an intrinsic size, which reports zero or negative dimensions, is
        // stretched to the bounds with no matrix.
        if (contentWidth <= 0 || contentHeight <= 0) {
            // Without an intrinsic size the content simply fills the bounds.
            wrapped.setBounds(stackBounds);
            scaleMatrix = null;
        } else if (contentWidth == stackWidth && contentHeight == stackHeight) {
            wrapped.setBounds(stackBounds);
            scaleMatrix = null;
        } else {
            ScaleMode mode = this.scaleType;
            if (mode == ScaleModes.FILL_BOUNDS) {
                wrapped.setBounds(stackBounds);
                scaleMatrix = null;
            } else {
                // The delegate is laid out at its intrinsic size from the origin, and the mode's
                // matrix maps that box into the bounds, with 0.5 for both of computeTransform's
                // final two arguments.
                wrapped.setBounds(0, 0, contentWidth, contentHeight);
                // Reusing tempMatrix avoids an allocation on each update; scaleMatrix then aliases
                // it.
                Matrix scaleMatrix2 = tempMatrix;
                scaleMatrix2.reset();
                mode.computeTransform(scaleMatrix2, stackBounds, contentWidth, contentHeight, 0.5f, 0.5f);
                scaleMatrix = scaleMatrix2;
            }
        }
    }
}
