package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Follows the selected card of a card rail: remembers its key, so the selection survives a new
 * item list, tells JS which card has focus, and settles once the row rests.
 */
public final class ItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final CardRailView rail;

    public ItemSelectedListener(CardRailView rail) {
        this.rail = rail;
    }

    @Override
    public final void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        CardRailView rail = this.rail;
        RailItem item = (RailItem) ListUtils.getOrNull(position, rail.cardItems);
        if (item == null) {
            return;
        }
        rail.pendingKey = item.key;
        WritableMap payload = Arguments.createMap();
        payload.putInt("index", position);
        payload.putString("key", item.key);
        rail.emitEvent("onItemFocus", payload);
        rail.scheduleSettle();
    }
}
