package unnamed;

import android.view.View;

/** A view fading out before it is taken off its parent: its alpha animator and the fade itself. */
public final class PendingRemoval {
    public final View view;
    public final PropertyAnimator animator;
    public final ValueAnimation animation;

    public PendingRemoval(View view, PropertyAnimator animator, ValueAnimation animation) {
        this.view = view;
        this.animator = animator;
        this.animation = animation;
    }
}
