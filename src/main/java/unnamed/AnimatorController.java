/*
 * Stateless singleton that reverses an AnimatorSet or moves it to a given play time.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorController {
    public static final AnimatorController INSTANCE = new AnimatorController();

    public final void reverse(AnimatorSet animatorSet) {
        // A null set throws NullPointerException here, before any animator call.
        animatorSet.getClass();
        animatorSet.reverse();
    }

    public final void seekTo(AnimatorSet animatorSet, long playTime) {
        animatorSet.getClass();
        animatorSet.setCurrentPlayTime(playTime);
    }
}
