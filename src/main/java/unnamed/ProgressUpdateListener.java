package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves a card's progress bar from one value to another as its animator runs from 0 to 1, growing
 * the bar from its starting scale to full size on the way.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBadgeView badge;
    public final float from;
    public final float to;
    public final float fromScale;

    public ProgressUpdateListener(ProgressBadgeView badge, float from, float to, float fromScale) {
        this.badge = badge;
        this.from = from;
        this.to = to;
        this.fromScale = fromScale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Updates from an animator the badge no longer holds are ignored.
        if (this.badge.animator != animation) {
            return;
        }
        float fraction = animation.getAnimatedFraction();
        this.badge.progress = this.from + (this.to - this.from) * fraction;
        this.badge.scale = this.fromScale + (1.0f - this.fromScale) * fraction;
        this.badge.invalidateProgress();
    }
}
