package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * Press events of the poster cards of a category rail. An event is sent only for a card still on
 * its rail, of an enabled rail, whose item is still the one at the holder's position; it carries the
 * rail's focus identity, the index and the item key.
 */
public final class RailItemEvents {
    private RailItemEvents() {
    }

    /** Sends the event for the card; true when it was sent. */
    public static boolean send(String name, RecyclerView.ViewHolder holder, PreviewView card) {
        ViewParent parent = card.getParent();
        if (!(parent instanceof FocusRailView)) {
            return false;
        }
        FocusRailView rail = (FocusRailView) parent;
        int index = holder.getBindingAdapterPosition();
        PosterItem item = card.getItem();
        if (!rail.getRailEnabled() || item == null || index < 0 || index >= rail.items.size()
                || !((PosterItem) rail.items.get(index)).key.equals(item.key)) {
            return false;
        }
        WritableMap event = Arguments.createMap();
        rail.putFocusIdentity(event);
        event.putInt("index", index);
        event.putString("key", item.key);
        rail.sendEvent(name, event);
        return true;
    }
}
