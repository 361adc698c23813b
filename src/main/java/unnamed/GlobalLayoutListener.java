package unnamed;

import android.view.ViewTreeObserver;

/**
 * Lays a preview host's content out again after every global layout of its window, so the
 * container follows the focused item's preview interior. Kind 0 is the only kind.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PreviewHostView host;
    public final int kind;

    public GlobalLayoutListener(PreviewHostView host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        this.host.updatePreviewLayout();
    }
}
