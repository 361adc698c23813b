package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Posted by TransitionView on the animation: kind 0 after its first full draw starts the cover
 * growing (or fading in) over the view's duration; kind 1 once every value has reached 1 marks
 * the cover finished, hides the scene beneath it and reports the transition covered.
 */
public final class TransitionRunnable implements Runnable {
    public final TransitionView view;
    public final int kind;

    public TransitionRunnable(TransitionView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TransitionView view = this.view;
        if (view.released) {
            return;
        }
        if (this.kind == 0) {
            // The cover takes focus so keys go to it, not to the screen beneath; finishTransition
            // hands focus back.
            view.requestFocus();
            final boolean zoom = view.transitionType.equals("zoom");
            // "none" starts at its end state and has nothing to animate.
            if (!zoom && !view.transitionType.equals("fade")) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(view.duration);
            // onDraw eases the progress itself.
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                if (view.released) {
                    return;
                }
                float fraction = animation.getAnimatedFraction();
                if (zoom) {
                    view.progress = fraction;
                    view.alpha = fraction;
                } else {
                    view.fadeProgress = Math.max(0.01f, fraction);
                }
                view.invalidate();
            });
            view.animator = animator;
            animator.start();
            return;
        }
        if (view.finished) {
            return;
        }
        view.finished = true;
        // Only the scene the snapshot came from is hidden; finishTransition restores its alpha.
        TransitionSceneView scene = (TransitionSceneView) view.snapshot.sceneRef.get();
        if (scene != null && ObjectEquality.areEqual(scene.getSceneId(), view.sceneId)) {
            scene.setAlpha(0.0f);
        }
        view.eventSink.invoke();
    }
}
