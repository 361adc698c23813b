/*
 * Keeps a listener holder for each view in a view tag and fires the release callbacks of the views
 * a tree walk yields.
 */
package unnamed;

import android.view.View;

import com.norverix.seeclap.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public abstract class PoolingContainers {

    /**
     * Creates and stores an empty holder on first access, so later calls on the same view return
     * that same instance.
     */
    public static final PoolingListenerHolder getListenerHolder(View view) {
        Object tag = view.getTag(R.id.pooling_container_listener_holder_tag);
        PoolingListenerHolder holder = (PoolingListenerHolder) tag;
        if (tag == null) {
            holder = new PoolingListenerHolder();
            view.setTag(R.id.pooling_container_listener_holder_tag, holder);
        }

        return holder;
    }

    // Notifies the listeners of the view and all of its descendants, the last registered first.
    public static final void releaseListeners(View view) {
        // Throws NullPointerException for a null view before the walk starts.
        view.getClass();
        Iterator iterator = SequencesKt.iterator(new ViewTreeWalk(view, null, 1));

        while (iterator.hasNext()) {
            View child = (View) iterator.next();

            // A walked view that has no holder gets an empty one attached as a side effect.
            ArrayList listeners = getListenerHolder(child).listeners;
            // For an empty list getLastIndex returns -1, so the loop body never runs.
            for (int index = CollectionsKt.getLastIndex(listeners); -1 < index; --index) {
                PoolingListenerEntry entry = (PoolingListenerEntry) listeners.get(index);
                entry.callback.onRelease();
            }
        }

    }
}
