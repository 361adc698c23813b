package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A pending change: the old holder fades out and moves to the new place while the new holder
 * fades in. Either holder is cleared once its half has been handed over or ended.
 */
public final class PendingChange {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public PendingChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
