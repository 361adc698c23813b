package unnamed;

/**
 * Work a poster card posts to itself; kind picks it. Kind 2: after the card is attached again, it
 * binds its item once more, so image loads that came due while it was away start now.
 */
public final class ReloadRunnable implements Runnable {
    public final PreviewView view;
    public final int kind;

    public ReloadRunnable(PreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                PreviewView view = this.view;
                PosterItem item = view.item;
                if (item != null && view.requestManager != null && view.isAttachedToWindow()) {
                    view.bind(item, view.requestManager);
                }
                return;
            }
            default:
                throw new IllegalStateException("No reload for kind " + this.kind);
        }
    }
}
