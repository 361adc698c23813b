package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * A transition of the views under a scene root, handed on to androidx's Transition: the start
 * values are taken when it begins, the end values on the next frame, and the changes between are
 * animated.
 */
public class SceneTransition {
    public final Transition transition;

    public SceneTransition(Transition transition) {
        this.transition = transition;
    }

    /** A copy that can run on its own, so the original can be begun again elsewhere. */
    @Override
    public SceneTransition clone() {
        return new SceneTransition(this.transition.clone());
    }

    /** Pauses the animations this transition runs on the views under sceneRoot. */
    public void pauseOn(ViewGroup sceneRoot) {
        this.transition.pause(sceneRoot);
    }

    /**
     * Takes the values of the views under sceneRoot: with start, the values before the change,
     * which begins the transition in androidx (it takes the end values itself on the next frame).
     */
    public void capture(ViewGroup sceneRoot, boolean start) {
        if (start) {
            TransitionManager.beginDelayedTransition(sceneRoot, this.transition);
        }
    }
}
