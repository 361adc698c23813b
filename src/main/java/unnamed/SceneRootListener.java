package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Watches a scene root after its transition began: on the next frame the transition is listed as
 * running on the root and takes the end values; if the root leaves the window first, the
 * transition is dropped and the ones it paused go on.
 */
public final class SceneRootListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public SceneTransition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        if (!SceneTransitions.sceneRoots.remove(this.sceneRoot)) {
            return true;
        }
        CallbackList running = SceneTransitions.getRunningTransitions();
        ArrayList transitions = (ArrayList) running.get(this.sceneRoot);
        if (transitions == null) {
            transitions = new ArrayList();
            running.put(this.sceneRoot, transitions);
        }
        transitions.add(this.transition);
        this.transition.capture(this.sceneRoot, false);
        return true;
    }

    /** A root attached again before its frame came takes the frame listener to its new window. */
    @Override
    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
        SceneTransitions.sceneRoots.remove(this.sceneRoot);
        ArrayList transitions = (ArrayList) SceneTransitions.getRunningTransitions().get(this.sceneRoot);
        if (transitions != null) {
            transitions.remove(this.transition);
            for (Object other : transitions) {
                ((SceneTransition) other).transition.resume(this.sceneRoot);
            }
        }
    }
}
