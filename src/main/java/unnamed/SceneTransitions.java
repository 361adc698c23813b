/*
 * Starts a view transition on a scene root only after the root has been laid out, and at most once
 * while that root stays recorded in sceneRoots. beginTransition turns a null transition into the
 * shared default and clones it. It then calls runTransition, which pauses transitions running on
 * the root and captures start values. Finally it attaches one listener for both attach-state and
 * pre-draw events.
 */
package unnamed;

import android.view.ViewGroup;

import com.norverix.seeclap.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitions {
    public static final DefaultTransition defaultTransition = new DefaultTransition();
    public static final ThreadLocal transitionsByThread = new ThreadLocal();
    public static final ArrayList sceneRoots = new ArrayList();

    public static void beginTransition(ViewGroup sceneRoot, SceneTransition transition) {
        if (sceneRoots.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
            return;
        }
        sceneRoots.add(sceneRoot);
        if (transition == null) {
            transition = defaultTransition;
        }
        transition = transition.clone();
        SceneTransitions.runTransition(sceneRoot, transition);
        // The tag is cleared only after runTransition, because runTransition reads it to decide
        // whether to exit the current scene.
        sceneRoot.setTag(R.id.transition_current_scene, null);
        SceneRootListener listener = new SceneRootListener();
        listener.transition = transition;
        listener.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(listener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    // Returns the map of transitions running on each scene root for the current thread.
    public static CallbackList getRunningTransitions() {
        CallbackList running;
        WeakReference weakReference = (WeakReference)transitionsByThread.get();
        if (weakReference != null && (running = (CallbackList)weakReference.get()) != null) {
            return running;
        }
        running = new CallbackList(0);
        transitionsByThread.set(new WeakReference(running));
        return running;
    }

    public static void runTransition(ViewGroup sceneRoot, SceneTransition transition) {
        ArrayList running = (ArrayList)SceneTransitions.getRunningTransitions().get(sceneRoot);
        if (running != null && running.size() > 0) {
            for (SceneTransition active : (ArrayList<SceneTransition>) running) {
                active.pauseOn(sceneRoot);
            }
        }
        if (transition != null) {
            transition.capture(sceneRoot, true);
        }
        if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
            return;
        }
        CurrentScene.exit();
    }
}
