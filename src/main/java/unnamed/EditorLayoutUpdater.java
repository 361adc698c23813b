package unnamed;

import android.view.View;

/**
 * Keeps an editor's layout in step with its text: update requests made while one is pending
 * collapse into a single layout pass on the view's next message.
 */
public final class EditorLayoutUpdater {
    private final View view;
    private boolean updatePending;

    public EditorLayoutUpdater(View view) {
        this.view = view;
    }

    public void requestUpdate() {
        if (updatePending) {
            return;
        }
        updatePending = true;
        view.post(() -> {
            updatePending = false;
            view.requestLayout();
        });
    }
}
