package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends an animation of a view; kind picks which. Kind 7: a card's progress animation. When it ends
 * the bar is left exactly on its target value at full size and the badge lets go of the animator.
 */
public final class AnimationCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 7: {
                ProgressBadgeView badge = (ProgressBadgeView) this.target;
                // A cancelled animator was already let go; only the one still held settles the bar.
                if (badge.animator != animation) {
                    return;
                }
                badge.animator = null;
                badge.progress = badge.progressValue;
                badge.scale = 1.0f;
                badge.invalidateProgress();
                return;
            }
            default:
                throw new IllegalStateException("No animation end for kind " + this.kind);
        }
    }
}
