/*
 * A Runnable posted for a RecyclerView that does one of two jobs, chosen by its type code. Type 0
 * asks for a new layout when the view has already been laid out and none is pending. Any other
 * type dispatches the animator's pending animations. For DefaultAnimator, the code starts the
 * animations itself in phases: removals first, then moves and changes, then additions, delaying
 * each later phase by the durations of the phases that have to finish before it.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewRunnable implements Runnable {
    public final int type;
    public final RecyclerView recyclerView;

    public RecyclerViewRunnable(RecyclerView recyclerView, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int type = this.type;
        RecyclerView recyclerView = this.recyclerView;
        switch (type) {
            case 0:
                // Nothing happens if the view has never been laid out or already has a layout
                // request. In every other case each of the three branches makes the same
                // requestLayout call.
                if (recyclerView.isLaidOut() && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.isAttachedToWindow()) {
                        recyclerView.requestLayout();
                        break;
                    } else if (recyclerView.isLayoutSuppressed()) {
                        recyclerView.requestLayout();
                        break;
                    } else {
                        recyclerView.requestLayout();
                        break;
                    }
                }
                break;
            default:
                // Only a DefaultAnimator gets the phased handling below. Any other non-null
                // animator does its own work through runPendingAnimations, and with no animator
                // nothing is animated.
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator instanceof DefaultAnimator) {
                    DefaultAnimator animator = (DefaultAnimator) itemAnimator;
                    long removeDuration = animator.getRemoveDuration();
                    ArrayList removals = animator.pendingRemovals;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = animator.pendingMoves;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = animator.pendingChanges;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = animator.pendingAdditions;
                    boolean additionsEmpty = additions.isEmpty();
                    // The four empty flags are captured before any list is cleared, because the
                    // delay decisions further down depend on which phases had work at the start.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        Iterator it = removals.iterator();
                        while (it.hasNext()) {
                            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            animator.removeAnimations.add(holder);
                            // Each removal fades its view to alpha 0 over the remove duration and
                            // starts right away. The holder is tracked in removeAnimations until
                            // its listener handles the end.
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, animate, view)).start();
                        }
                        // The pending lists are emptied as soon as they have been consumed, so a
                        // later pass does not start the same holders twice.
                        removals.clear();
                        if (!movesEmpty) {
                            // Pending moves are copied into a new batch before the shared list is
                            // cleared. The batch is also kept in movesList so it stays reachable
                            // while it is delayed.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            animator.movesList.add(moveBatch);
                            moves.clear();
                            BatchTask moveTask = new BatchTask(animator, moveBatch, false, 6);
                            // When removals are running, moves wait out the remove duration,
                            // posted on the first moved view. Otherwise they start at once. The
                            // batch is known to be non-empty, so get(0) has an element.
                            if (!removalsEmpty) {
                                View moveView = ((MoveInfo) moveBatch.get(0)).holder.itemView;
                                WeakHashMap viewAnimators = AnimatorRegistry.viewAnimators;
                                moveView.postOnAnimationDelayed(moveTask, removeDuration);
                            } else {
                                moveTask.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            animator.changesList.add(changeBatch);
                            changes.clear();
                            ChangeBatchTask deliveryTask = new ChangeBatchTask(animator, changeBatch, false, 7);
                            // Changes follow the same rule as moves: they are delayed by the
                            // remove duration only when removals exist, and are posted on the
                            // first change's old holder view.
                            if (!removalsEmpty) {
                                View changeView = ((PendingChange) changeBatch.get(0)).oldHolder.itemView;
                                WeakHashMap viewAnimators = AnimatorRegistry.viewAnimators;
                                changeView.postOnAnimationDelayed(deliveryTask, removeDuration);
                            } else {
                                deliveryTask.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            animator.additionsList.add(additionBatch);
                            additions.clear();
                            QueuedTask additionTask = new QueuedTask(animator, additionBatch, false, 7);
                            // Additions run at once only when no other phase has work. Otherwise
                            // they wait for removals and then for the longer of the move and
                            // change phases.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionTask.run();
                            } else {
                                // Example: remove 120 ms, move 250 ms, change 180 ms, with
                                // removals and moves pending but no changes, gives 120 + max(250,
                                // 0) = 370 ms.
                                long delay = (removalsEmpty ? 0L : removeDuration) + Math.max(movesEmpty ? 0L : animator.getMoveDuration(), changesEmpty ? 0L : animator.getChangeDuration());
                                View additionView = ((RecyclerView.ViewHolder) additionBatch.get(0)).itemView;
                                WeakHashMap viewAnimators = AnimatorRegistry.viewAnimators;
                                additionView.postOnAnimationDelayed(additionTask, delay);
                            }
                        }
                    }
                } else if (itemAnimator != null) {
                    itemAnimator.runPendingAnimations();
                }
                // The view's entry in AnimatorRegistry.postedRunners is removed once dispatch is
                // done, whichever animator path was taken.
                AnimatorRegistry.postedRunners.remove(recyclerView);
                break;
        }
    }
}
