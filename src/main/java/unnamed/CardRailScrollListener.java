package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a card rail's row: moving cards hide the bound details and bring back the placeholders,
 * and a resting row settles on the card at the focus spot.
 */
public final class CardRailScrollListener extends RecyclerView.OnScrollListener {
    public final CardRailView rail;

    public CardRailScrollListener(CardRailView rail) {
        this.rail = rail;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.rail.scheduleSettle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CardRailView rail = this.rail;
        if (dx == 0 || rail.detailsPanel.getAlpha() <= 0.0f) {
            return;
        }
        rail.detailsPanel.animate().alpha(0.0f).setDuration(200L).start();
        rail.gradientLayer.animate().alpha(1.0f).setDuration(200L).start();
    }
}
