/*
 * Maps a descendant view's local bounds into the coordinates of a root ViewGroup. prepareMatrix
 * builds a matrix from each ancestor's position, scroll and transform. getDescendantRect applies
 * it to the descendant's size rectangle and rounds the result. A Matrix and a RectF cached per
 * thread are reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewGroup;

public abstract class ViewBoundsUtils {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup root, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Matrix matrix = matrixCache.get();
        // A reused matrix is reset so transforms from the thread's previous call don't pile up; a
        // new Matrix starts out as identity.
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        prepareMatrix(root, descendant, matrix);
        ThreadLocal<RectF> threadLocal = rectCache;
        RectF rectF = threadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);
        // Edges round by adding 0.5 and truncating, so 10.4 gives 10 and 10.6 gives 11; truncation
        // goes toward zero, so -0.6 gives 0.
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void prepareMatrix(ViewGroup root, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursing first puts the outer ancestors' terms in place before this view's. Each
        // pre-operation then acts on a point before them, so a point passes through the view's own
        // matrix, then its offset, then the parent's scroll and offset, out to the root. The
        // root's own scroll and transform are never included.
        if ((parent instanceof View) && parent != root) {
            View view2 = (View) parent;
            prepareMatrix(root, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        // The identity check skips the concat for views with no transform of their own.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
