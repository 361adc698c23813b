package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Lookups of focus regions in the view tree.
 */
public final class FocusRegions {
    private FocusRegions() {
    }

    /**
     * The nearest focus region holding the view: the view itself when it is one, else its closest
     * ancestor that is one. Null for a null view or a view outside every region.
     */
    public static FocusRegionView findRegion(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof FocusRegionView) return (FocusRegionView) current;
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
