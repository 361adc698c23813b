/*
 * Tracks each holder through three stages. A pending list is filled by the animate methods. A
 * batch list (movesList, changesList, additionsList) holds a kind's requests once
 * runPendingAnimations copies them out. An animation list holds holders whose ViewPropertyAnimator
 * is running. Removals skip the batch stage and start at once. Each end listener takes its holder
 * out and calls dispatchFinishedWhenDone, so listeners hear that all is finished only when
 * isRunning finds all eleven lists empty. endAnimation and endAnimations move one holder, or every
 * holder, to its final state from whichever stage it is in.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The list's item animator: removals fade out, additions fade in, moves translate and changes
 * cross-fade. Requests are queued in the pending lists until {@link #runPendingAnimations()}
 * starts them as batches: removals first, then moves and changes, then additions.
 */
public class DefaultAnimator extends SimpleItemAnimator {
    /**
     * The interpolator of a fresh ValueAnimator, fetched on the first reset and shared by all
     * instances. resetAnimation puts it back on each view's animator, so an interpolator set
     * earlier on that animator does not carry over.
     */
    private static TimeInterpolator defaultInterpolator;

    /**
     * Requests waiting for runPendingAnimations. Removals and additions are stored as holders,
     * moves as MoveInfo and changes as PendingChange.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    /**
     * Batches copied out of the pending lists. Each entry is itself a list, and endAnimation and
     * endAnimations drop a batch once they empty it.
     */
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    /**
     * Holders whose animation has started and not yet ended. The end listeners remove them, and
     * the cancel step of endAnimations runs through them.
     */
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override
    public void runPendingAnimations() {
        // Emptiness is read before any list is cleared, because the delays computed below depend
        // on which kinds had requests.
        boolean removalsEmpty = pendingRemovals.isEmpty();
        boolean movesEmpty = pendingMoves.isEmpty();
        boolean changesEmpty = pendingChanges.isEmpty();
        boolean additionsEmpty = pendingAdditions.isEmpty();
        if (removalsEmpty && movesEmpty && additionsEmpty && changesEmpty) {
            return;
        }
        long removeDuration = getRemoveDuration();
        for (Object o : pendingRemovals) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
            View view = holder.itemView;
            ViewPropertyAnimator animate = view.animate();
            // The holder is recorded before start, so isRunning stays true while the fade plays.
            removeAnimations.add(holder);
            animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(this, holder, animate, view)).start();
        }
        pendingRemovals.clear();
        if (!movesEmpty) {
            // A copy is taken so the pending list can be cleared and refilled while this batch
            // waits.
            ArrayList moveBatch = new ArrayList(pendingMoves);
            movesList.add(moveBatch);
            pendingMoves.clear();
            // Moves wait for the removals. The delay is removeDuration if any removal was queued,
            // else 0, and then runAfter runs the batch within this call. The first holder's view
            // is used only to post the task.
            runAfter(((MoveInfo) moveBatch.get(0)).holder.itemView, new BatchTask(this, moveBatch, false, 6), removalsEmpty ? 0L : removeDuration);
        }
        if (!changesEmpty) {
            ArrayList changeBatch = new ArrayList(pendingChanges);
            changesList.add(changeBatch);
            pendingChanges.clear();
            // Changes use the same delay as moves, so both start together once the removals are
            // done.
            runAfter(((PendingChange) changeBatch.get(0)).oldHolder.itemView, new ChangeBatchTask(this, changeBatch, false, 7), removalsEmpty ? 0L : removeDuration);
        }
        if (!additionsEmpty) {
            ArrayList additionBatch = new ArrayList(pendingAdditions);
            additionsList.add(additionBatch);
            pendingAdditions.clear();
            // Additions wait for the removals plus the longer of moves and changes. With remove
            // 120, move 250 and change 200 ms and all kinds queued, the delay is 120 + max(250,
            // 200) = 370 ms. With only additions queued it is 0.
            long delay = (removalsEmpty ? 0L : removeDuration) + Math.max(movesEmpty ? 0L : getMoveDuration(), changesEmpty ? 0L : getChangeDuration());
            runAfter(((RecyclerView.ViewHolder) additionBatch.get(0)).itemView, new QueuedTask(this, additionBatch, false, 7), delay);
        }
    }

    /**
     * A zero delay runs the task at once, inside runPendingAnimations. Otherwise the task is
     * posted to the view for the animation frame after the delay.
     */
    private static void runAfter(View view, Runnable task, long delay) {
        if (delay == 0L) {
            task.run();
        } else {
            view.postOnAnimationDelayed(task, delay);
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending any earlier animation of the holder first leaves its view at a final state before
        // the new request is queued.
        resetAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        // The view stays invisible until its batch runs; animateAddImpl then fades it up to 1.
        holder.itemView.setAlpha(0.0f);
        pendingAdditions.add(holder);
        return true;
    }

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        addAnimations.add(holder);
        animation.alpha(1.0f).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled addition still ends fully visible.
                view.setAlpha(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener is cleared because a view's ViewPropertyAnimator is reused for its
                // later animations, and a stale listener would fire again.
                animation.setListener(null);
                dispatchAddFinished(holder);
                addAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is added, so a move that interrupts another starts where the
        // view is drawn rather than where it was laid out.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // The reset comes after the translation is read, because ending an older pending move sets
        // translation back to zero.
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A move to the same place is reported finished at once, and the false return says that
        // nothing was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The view is shifted back by the delta, so it is still drawn at its old place. For
            // example, fromX 100 and toX 160 give translation -60, which animateMoveImpl later
            // runs to 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Animates translation to 0 only on the axes that moved. The cancel handler likewise zeroes
     * only those axes, so an untouched axis keeps its value.
     */
    public void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0.0f);
        }
        if (deltaY != 0) {
            view.animate().translationY(0.0f);
        }
        ViewPropertyAnimator animation = view.animate();
        moveAnimations.add(holder);
        animation.setDuration(getMoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (deltaX != 0) {
                    view.setTranslationX(0.0f);
                }
                if (deltaY != 0) {
                    view.setTranslationY(0.0f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                dispatchMoveFinished(holder);
                moveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is animated as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // Translation and alpha are saved before the reset and restored after it, so the old view
        // fades out from where and how it is drawn now.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        if (newHolder != null) {
            resetAnimation(newHolder);
            // The new view starts where the old one is drawn. For example, fromX 0, toX 50 and old
            // translation 10 give -(50 - 0 - 10) = -40: the view is laid out at 50 and drawn at
            // 10.
            newHolder.itemView.setTranslationX(-(int) (toX - fromX - translationX));
            newHolder.itemView.setTranslationY(-(int) (toY - fromY - translationY));
            newHolder.itemView.setAlpha(0.0f);
        }
        pendingChanges.add(new PendingChange(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Runs the two halves of a change as separate animations, each with its own entry in
     * changeAnimations. A half whose holder endChangeAnimationIfNecessary has nulled is skipped.
     */
    public void animateChangeImpl(PendingChange change) {
        RecyclerView.ViewHolder holder = change.oldHolder;
        View view = holder == null ? null : holder.itemView;
        RecyclerView.ViewHolder newHolder = change.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        if (view != null) {
            ViewPropertyAnimator oldAnimation = view.animate().setDuration(getChangeDuration());
            changeAnimations.add(holder);
            // The old view slides by the full layout delta from its current translation while it
            // fades to 0.
            oldAnimation.translationX(change.toX - change.fromX);
            oldAnimation.translationY(change.toY - change.fromY);
            oldAnimation.alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    dispatchChangeStarting(holder, true);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    oldAnimation.setListener(null);
                    // At the end the old view is put back to alpha 1 and zero translation, so it
                    // is left at rest for whatever shows it next.
                    view.setAlpha(1.0f);
                    view.setTranslationX(0.0f);
                    view.setTranslationY(0.0f);
                    dispatchChangeFinished(holder, true);
                    changeAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
        if (newView != null) {
            ViewPropertyAnimator newAnimation = newView.animate();
            changeAnimations.add(newHolder);
            // The new view runs from the offset set in animateChange back to 0 while it fades in.
            newAnimation.translationX(0.0f).translationY(0.0f).setDuration(getChangeDuration()).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    dispatchChangeStarting(newHolder, false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    newAnimation.setListener(null);
                    newView.setAlpha(1.0f);
                    newView.setTranslationX(0.0f);
                    newView.setTranslationY(0.0f);
                    dispatchChangeFinished(newHolder, false);
                    changeAnimations.remove(newHolder);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
    }

    /** Ends the change halves of the given holder; true when the change is left with no holder. */
    private boolean endChangeAnimationIfNecessary(PendingChange change, RecyclerView.ViewHolder item) {
        // The matched half's holder is nulled so that animateChangeImpl skips it. oldItem tells
        // dispatchChangeFinished which half ended: true for the old holder, false for the new one.
        // An item that is neither half returns false and leaves the change untouched.
        boolean oldItem = false;
        if (change.newHolder == item) {
            change.newHolder = null;
        } else if (change.oldHolder == item) {
            change.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        item.itemView.setAlpha(1.0f);
        item.itemView.setTranslationX(0.0f);
        item.itemView.setTranslationY(0.0f);
        dispatchChangeFinished(item, oldItem);
        return true;
    }

    private void endChangeAnimation(List changes, RecyclerView.ViewHolder item) {
        // Walks backwards so that a removal does not shift entries still to be visited. A change
        // is dropped only once both of its halves are null.
        for (int i = changes.size() - 1; i >= 0; i--) {
            PendingChange change = (PendingChange) changes.get(i);
            if (endChangeAnimationIfNecessary(change, item) && change.oldHolder == null && change.newHolder == null) {
                changes.remove(change);
            }
        }
    }

    /**
     * Finishes whichever halves are still set. The change itself stays in its list, so the callers
     * clear or remove it.
     */
    private void endChangeHalves(PendingChange change) {
        if (change.oldHolder != null) {
            endChangeAnimationIfNecessary(change, change.oldHolder);
        }
        if (change.newHolder != null) {
            endChangeAnimationIfNecessary(change, change.newHolder);
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // Cancelling first stops a running animation. The listeners set in the Impl methods then
        // reset the view and remove the holder from the animation lists.
        view.animate().cancel();
        // Requests that never started are finished by their dispatch calls alone, with the view
        // set to its end state by hand.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo move = (MoveInfo) pendingMoves.get(i);
            if (move.holder == item) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchMoveFinished(item);
                pendingMoves.remove(i);
            }
        }
        endChangeAnimation(pendingChanges, item);
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1.0f);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            view.setAlpha(1.0f);
            dispatchAddFinished(item);
        }
        // Batched requests that have not started yet are searched too, and an emptied batch is
        // dropped from its list.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            endChangeAnimation(changes, item);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (((MoveInfo) moves.get(j)).holder == item) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    dispatchMoveFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesList.remove(i);
                    }
                    // Only the first match in each batch is finished before the search moves on to
                    // the next batch.
                    break;
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            if (additions.remove(item)) {
                view.setAlpha(1.0f);
                dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        // Reports to the listeners if this holder was the last thing pending or running.
        dispatchFinishedWhenDone();
    }

    private void resetAnimation(RecyclerView.ViewHolder holder) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(defaultInterpolator);
        // Calls endAnimation, so every request for this holder, in any stage, is finished before a
        // new one is taken.
        endAnimation(holder);
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
                || !moveAnimations.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty() || !changeAnimations.isEmpty()
                || !movesList.isEmpty() || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    /** Tells the listeners once nothing is pending or running any more. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Pending removals keep their alpha because no fade had begun. Pending moves and additions
        // get their end translation or alpha set before the dispatch.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo move = (MoveInfo) pendingMoves.get(i);
            View view = move.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchMoveFinished(move.holder);
            pendingMoves.remove(i);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished((RecyclerView.ViewHolder) pendingRemovals.get(i));
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) pendingAdditions.get(i);
            item.itemView.setAlpha(1.0f);
            dispatchAddFinished(item);
            pendingAdditions.remove(i);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            endChangeHalves((PendingChange) pendingChanges.get(i));
        }
        // endChangeHalves leaves each change in place, so the list is cleared after the loop.
        pendingChanges.clear();
        // When nothing is batched or running, this returns without calling
        // dispatchAnimationsFinished.
        if (!isRunning()) {
            return;
        }
        // Batched requests are finished like the pending ones above, and an emptied batch is
        // removed from its list by identity.
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo move = (MoveInfo) moves.get(j);
                View view = move.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchMoveFinished(move.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) additions.get(j);
                item.itemView.setAlpha(1.0f);
                dispatchAddFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                endChangeHalves((PendingChange) changes.get(j));
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }
        // Running animations are cancelled last, so their listeners reset the views and take the
        // holders out of these lists.
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    /**
     * Goes from the end because each cancel can remove the holder from this same list through its
     * end listener.
     */
    private static void cancelAll(List holders) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            ((RecyclerView.ViewHolder) holders.get(i)).itemView.animate().cancel();
        }
    }
}
