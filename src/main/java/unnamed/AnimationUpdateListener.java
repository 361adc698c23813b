package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * Applies an OptionDialog's enter/exit progress (0 hidden, 1 shown): the dim behind the panel
 * goes up to alpha 110, the panel fades in and moves 24dp, up from below for bottom sheets, in
 * from the end side for end-aligned dialogs, and otherwise grows from 0.94 scale.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptionDialog dialog;
    public final int kind;

    public AnimationUpdateListener(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        OptionDialog dialog = this.dialog;
        float progress = (Float) animation.getAnimatedValue();
        dialog.progress = progress;
        dialog.root.setBackgroundColor(Color.argb(Math.round(110 * progress), 0, 0, 0));
        PanelLayout panel = dialog.panel;
        panel.setAlpha(progress);
        float offset = (1f - progress) * dialog.dpToPx(24);
        if (dialog.compact) {
            panel.setTranslationY(offset);
        } else if (dialog.alignEnd) {
            panel.setTranslationX(panel.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL ? -offset : offset);
        } else {
            float scale = 0.94f + 0.06f * progress;
            panel.setScaleX(scale);
            panel.setScaleY(scale);
        }
    }
}
