package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * A click handler; kind tells which view it serves and how first and second are read. Kind 0 is a
 * poster card of a category rail (first: its holder, second: the card): it sends onItemPress. Kind 1 is an item card of a card rail (first: its holder, second: the rail):
 * it sends onItemPress with the index and key of the item at the holder's position. Kind 6 is
 * the update dialog's main button (first: the DialogHolder): it installs a ready update and
 * otherwise checks or downloads. It replaces the button's own listener, so the dialog stays open
 * and shows the progress.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = null;
    }

    public ClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RailItemEvents.send("onItemPress", (RecyclerView.ViewHolder) this.first, (PreviewView) this.second);
                return;
            case 1: {
                CardRailView rail = (CardRailView) this.second;
                int index = ((RecyclerView.ViewHolder) this.first).getBindingAdapterPosition();
                RailItem item = (RailItem) ListUtils.getOrNull(index, rail.cardItems);
                if (item == null) {
                    return;
                }
                WritableMap payload = Arguments.createMap();
                payload.putInt("index", index);
                payload.putString("key", item.key);
                rail.emitEvent("onItemPress", payload);
                return;
            }
            case 6: {
                DialogHolder holder = (DialogHolder) this.first;
                // The state may have moved on since the button was last drawn.
                if (!holder.canAct()) {
                    return;
                }
                UpdateState state = holder.state;
                if (state.status == UpdateStatus.READY && state.update != null) {
                    holder.onInstall.invoke(state);
                } else {
                    holder.onCheck.invoke(state);
                }
                return;
            }
            default:
                throw new IllegalStateException("No click for kind " + this.kind);
        }
    }
}
