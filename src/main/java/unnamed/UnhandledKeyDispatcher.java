/*
 * Searches a view tree for a view that has unhandled-key listeners. It only descends through views
 * present in viewMap and visits children from last to first.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.norverix.seeclap.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList listeners = new ArrayList();
    public SparseArray tagsArray;

    /**
     * A null map, or a view missing from it, ends the search at that view with null.
     */
    public WeakHashMap viewMap;
    public WeakReference rootRef;

    public final View findUnhandledView(View view) {
        WeakHashMap weakHashMap = this.viewMap;
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are checked from last to first, and the first non-null result from a
                // child is returned at once.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View findUnhandledView = findUnhandledView(viewGroup.getChildAt(childCount));
                    if (findUnhandledView != null) {
                        return findUnhandledView;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                // Only the most recently added listener is consulted.
                int last = arrayList.size() - 1;
                // An empty listener list gives last = -1, so nothing is called.
                if (last >= 0) {
                    arrayList.get(last).getClass();
                    RequestPolicyFactory.handle();
                }
            }
        }
        return null;
    }
}
