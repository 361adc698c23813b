package unnamed;

import com.bumptech.glide.RequestManager;

/**
 * A retry of a failed image load of a poster card, posted with the wait its load state asks for.
 * primary marks the logo slot (the card's pendingShow), otherwise the poster slot (pendingHide).
 * It runs only while the card still shows the same item and the slot still holds the same token;
 * binding the item again starts the load that is now due.
 */
public final class DelayedLoadTask implements Runnable {
    public final boolean primary;
    public final PreviewView view;
    public final DeviceRegistry state;
    public final long token;
    public final String itemKey;
    public final RequestManager requestManager;

    public DelayedLoadTask(boolean primary, PreviewView view, DeviceRegistry state, long token, String itemKey,
            RequestManager requestManager) {
        this.primary = primary;
        this.view = view;
        this.state = state;
        this.token = token;
        this.itemKey = itemKey;
        this.requestManager = requestManager;
    }

    @Override
    public final void run() {
        PreviewView view = this.view;
        if (this.primary) {
            if (view.pendingShow == this) {
                view.pendingShow = null;
            }
        } else if (view.pendingHide == this) {
            view.pendingHide = null;
        }
        PosterItem item = view.item;
        if (item == null || !item.key.equals(this.itemKey) || this.state.token != this.token
                || view.requestManager != this.requestManager) {
            return;
        }
        view.bind(item, this.requestManager);
    }
}
