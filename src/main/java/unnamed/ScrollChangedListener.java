package unnamed;

import android.view.ViewTreeObserver;

/**
 * Lays a preview host's content out again whenever something in its window scrolls, so the
 * container keeps to the preview interior while the rail moves.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final PreviewHostView host;

    public ScrollChangedListener(PreviewHostView host) {
        this.host = host;
    }

    @Override
    public final void onScrollChanged() {
        this.host.updatePreviewLayout();
    }
}
