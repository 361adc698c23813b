package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves two values from a start to an end as a 0-to-1 animation runs; {@link #kind} selects
 * whose values. 0: a ProgramGridView's scroll, first pair its scrollX, second pair its scrollY.
 * 1: a SegmentedTabView's indicator, first pair its alpha, second pair its x.
 */
public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final float fromFirst;
    public final float toFirst;
    public final float fromSecond;
    public final float toSecond;
    public final int kind;

    public ScrollAnimatorListener(Object owner, float fromFirst, float toFirst, float fromSecond, float toSecond, int kind) {
        this.owner = owner;
        this.fromFirst = fromFirst;
        this.toFirst = toFirst;
        this.fromSecond = fromSecond;
        this.toSecond = toSecond;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 0: {
                ProgramGridView grid = (ProgramGridView) this.owner;
                grid.scrollX = this.fromFirst + (this.toFirst - this.fromFirst) * t;
                grid.scrollY = this.fromSecond + (this.toSecond - this.fromSecond) * t;
                // Reports the range and redraws; rows coming into view start loading.
                grid.dispatchVisibleRange();
                break;
            }
            case 1: {
                SegmentedTabView view = (SegmentedTabView) this.owner;
                view.indicatorAlpha = this.fromFirst + (this.toFirst - this.fromFirst) * t;
                // During a drag the finger places the indicator; the animation only fades it.
                if (!view.dragging) {
                    view.indicatorX = this.fromSecond + (this.toSecond - this.fromSecond) * t;
                }
                view.refreshOverlay();
                break;
            }
            default:
                throw new IllegalStateException("ScrollAnimatorListener kind " + kind);
        }
    }
}
