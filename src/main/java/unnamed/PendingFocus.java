package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A focus command of a rail waiting for its card: it is carried out only while it is still the
 * rail's latest request, has not expired, the rail is enabled and the card still shows the key.
 */
public final class PendingFocus {
    public final FocusRailView rail;
    public final int requestId;
    public final long deadline;
    public final String key;

    public PendingFocus(FocusRailView rail, int requestId, long deadline, String key) {
        this.rail = rail;
        this.requestId = requestId;
        this.deadline = deadline;
        this.key = key;
    }

    public final void emit(RecyclerView.ViewHolder holder) {
        FocusRailView rail = this.rail;
        if (holder == null || rail.focusRequestId != this.requestId || !rail.commsBinding
                || SystemClock.uptimeMillis() > this.deadline) {
            return;
        }
        View view = holder.itemView;
        if (!(view instanceof PreviewView)) {
            return;
        }
        PosterItem item = ((PreviewView) view).getItem();
        if (item != null && item.key.equals(this.key)) {
            view.requestFocus();
        }
    }
}
