package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/** How content of a given size is placed in bounds: the transform that fits it there. */
public interface ScaleMode {
    /**
     * Writes into outTransform the transform that places content of childWidth by childHeight in
     * parentRect, around the focus point given as fractions of the content, and returns it.
     */
    Matrix computeTransform(Matrix outTransform, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY);
}
