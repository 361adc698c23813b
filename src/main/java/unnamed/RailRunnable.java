package unnamed;

import android.view.View;

/**
 * A task posted on a card rail; kind picks which. Kind 0 moves focus to the selected card, kind 1
 * settles on the card at the focus spot, kind 2 runs the layout pass React Native does not run for
 * native children.
 */
public final class RailRunnable implements Runnable {
    public final CardRailView rail;
    public final int kind;

    public RailRunnable(CardRailView rail, int kind) {
        this.rail = rail;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CardRailView rail = this.rail;
        switch (this.kind) {
            case 0: {
                // The selected card may not be laid out yet; then the row takes focus and hands it
                // to its selected child itself.
                View card = rail.cardRow.getLayoutManager() != null
                        ? rail.cardRow.getLayoutManager().findViewByPosition(rail.cardRow.getSelectedPosition())
                        : null;
                if (card != null) {
                    card.requestFocus();
                } else {
                    rail.cardRow.requestFocus();
                }
                return;
            }
            case 1:
                CardRailView.runSettleTask(rail);
                return;
            case 2:
                rail.layoutPending = false;
                rail.measure(
                        View.MeasureSpec.makeMeasureSpec(rail.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rail.getHeight(), View.MeasureSpec.EXACTLY));
                rail.layout(rail.getLeft(), rail.getTop(), rail.getRight(), rail.getBottom());
                return;
            default:
                throw new IllegalStateException("No task for kind " + this.kind);
        }
    }
}
