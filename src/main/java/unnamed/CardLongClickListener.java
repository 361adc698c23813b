package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * A long press on an item card of a card rail: sends onItemLongPress with the index and key of the
 * card's item and consumes the press. A card whose item is no longer the one at its position sends
 * nothing.
 */
public final class CardLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final CardRailView rail;
    public final ItemCardView card;

    public CardLongClickListener(RecyclerView.ViewHolder holder, CardRailView rail, ItemCardView card) {
        this.holder = holder;
        this.rail = rail;
        this.card = card;
    }

    @Override
    public final boolean onLongClick(View view) {
        int index = this.holder.getBindingAdapterPosition();
        RailItem item = (RailItem) ListUtils.getOrNull(index, this.rail.cardItems);
        if (item == null || item != this.card.item) {
            return false;
        }
        WritableMap payload = Arguments.createMap();
        payload.putInt("index", index);
        payload.putString("key", item.key);
        this.rail.emitEvent("onItemLongPress", payload);
        return true;
    }
}
