package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Starts a batch of pending additions of a {@link DefaultAnimator} (kind 7), then drops the batch
 * from the animator's tracked additionsList. immediate is kept as the poster gave it
 * (false for batches queued behind the removals).
 */
public final class QueuedTask implements Runnable {
    public final DefaultAnimator animator;
    public final ArrayList batch;
    public final boolean immediate;
    public final int kind;

    public QueuedTask(DefaultAnimator animator, ArrayList batch, boolean immediate, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.immediate = immediate;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7:
                for (Object o : batch) {
                    RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) o;
                    animator.animateAddImpl(item);
                }
                batch.clear();
                animator.additionsList.remove(batch);
                return;
            default:
                throw new IllegalStateException("No batch of kind " + this.kind);
        }
    }
}
