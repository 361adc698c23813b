package unnamed;

import java.util.ArrayList;

/**
 * Starts a batch of pending moves of a {@link DefaultAnimator} (kind 6), then drops the batch
 * from the animator's tracked movesList. immediate is kept as the poster gave it
 * (false for batches queued behind the removals).
 */
public final class BatchTask implements Runnable {
    public final DefaultAnimator animator;
    public final ArrayList batch;
    public final boolean immediate;
    public final int kind;

    public BatchTask(DefaultAnimator animator, ArrayList batch, boolean immediate, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.immediate = immediate;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6:
                for (Object o : batch) {
                    MoveInfo item = (MoveInfo) o;
                    animator.animateMoveImpl(item.holder, item.fromX, item.fromY, item.toX, item.toY);
                }
                batch.clear();
                animator.movesList.remove(batch);
                return;
            default:
                throw new IllegalStateException("No batch of kind " + this.kind);
        }
    }
}
