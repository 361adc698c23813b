/*
 * Follows one view's removal animation. At the start it tells the animator. At the end it clears
 * itself from the animation and resets the view's alpha for reuse. It then reports the removal
 * finished, drops the holder from the animator's running removals and asks the animator to report
 * completion if nothing else is running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows one removal fade: reports its start, and at its end restores the view's alpha for reuse
 * and reports the removal finished.
 */
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final DefaultAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator animation;
    public final View view;

    public RemoveAnimationListener(DefaultAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator ignored) {
        animator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator ignored) {
        // The view's property animator is shared, so the listener is cleared before anything else
        // to keep later animations on this view from calling back here.
        animation.setListener(null);
        view.setAlpha(1.0f);
        animator.dispatchRemoveFinished(holder);
        animator.removeAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }
}
