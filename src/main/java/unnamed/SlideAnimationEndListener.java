package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the host view's horizontal translation when a slide animation ends and passes the
 * end state on to {@link SlideContainer#slide(float, int, boolean)}.
 */
public final class SlideAnimationEndListener extends AnimatorListenerAdapter {

    public final SlideContainer host;
    public final boolean showing;
    public final int targetOffset;

    public SlideAnimationEndListener(SlideContainer host, boolean showing, int targetOffset) {
        this.host = host;
        this.showing = showing;
        this.targetOffset = targetOffset;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.view.setTranslationX(0f);
        host.slide(0f, targetOffset, showing);
    }
}
