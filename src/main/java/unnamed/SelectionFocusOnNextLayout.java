package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits for the rail to select and lay out the card at the index, hands it to the pending focus
 * and removes itself.
 */
public final class SelectionFocusOnNextLayout extends OnChildViewHolderSelectedListener {
    public final FocusRailView rail;
    public final int index;
    public final PendingFocus pendingFocus;

    public SelectionFocusOnNextLayout(FocusRailView rail, int index, PendingFocus pendingFocus) {
        this.rail = rail;
        this.index = index;
        this.pendingFocus = pendingFocus;
    }

    @Override
    public final void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        if (position != this.index) {
            return;
        }
        this.rail.removeOnChildViewHolderSelectedListener(this);
        this.pendingFocus.emit(child);
    }
}
