package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/** Matrices between a view's coordinates and an ancestor's. */
public final class ViewMatrix {
    private ViewMatrix() {
    }

    /**
     * Maps view's own coordinates to ancestor's: each step applies the view's transform and its
     * position in its parent, less the parent's scroll. Null when ancestor is not above view.
     */
    public static Matrix between(View view, View ancestor) {
        Matrix matrix = new Matrix();
        View current = view;
        while (current != ancestor) {
            Matrix own = current.getMatrix();
            if (!own.isIdentity()) {
                matrix.postConcat(own);
            }
            matrix.postTranslate(current.getLeft(), current.getTop());
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return null;
            }
            current = (View) parent;
            matrix.postTranslate(-current.getScrollX(), -current.getScrollY());
        }
        return matrix;
    }
}
