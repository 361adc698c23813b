package unnamed;

import android.widget.AbsListView;

/**
 * Keeps a ScrollFlag set while the list is being dragged or flung, and clears it once the list is
 * idle.
 */
public final class ScrollStateListener implements AbsListView.OnScrollListener {
    public final ScrollFlag flag;
    public final int kind;

    public ScrollStateListener(ScrollFlag flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        flag.value = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the scroll state is tracked; positions are read by the touch listener itself.
    }
}
