package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewParent;

import java.util.HashSet;

/**
 * View tree helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The nearest view that holds both views (either view itself counts), or null when they lie in
     * different trees.
     */
    public static View commonAncestor(View first, View second) {
        HashSet<View> firstChain = new HashSet<>();
        View current = first;
        while (current != null) {
            firstChain.add(current);
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        current = second;
        while (current != null) {
            if (firstChain.contains(current)) {
                return current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** The topmost view above view (view itself when it has no parent view). */
    public static View findRoot(View view) {
        View current = view;
        ViewParent parent = current.getParent();
        while (parent instanceof View) {
            current = (View) parent;
            parent = current.getParent();
        }
        return current;
    }

    /** Where view's top-left corner lies on the screen, in pixels. */
    public static Point screenOffset(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }
}
