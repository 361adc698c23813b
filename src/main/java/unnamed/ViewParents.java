package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Walking up the view tree. */
public final class ViewParents {
    private ViewParents() {
    }

    /** The view's parent in the tree, or null for a view that is not attached to one. */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
