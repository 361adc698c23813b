package unnamed;

import com.facebook.react.views.textinput.SelectionWatcher;

/**
 * Watches a text input's selection: React Native's {@link SelectionWatcher}, whose every change
 * goes to {@link #dispatchSizeChanged} with the two ends as the edit text reports them.
 */
public interface ViewObserver extends SelectionWatcher {
    /** Reports the selection between the two offsets, in either order. */
    void dispatchSizeChanged(int start, int end);

    @Override
    default void onSelectionChanged(int start, int end) {
        dispatchSizeChanged(start, end);
    }
}
