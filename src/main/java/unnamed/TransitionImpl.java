/*
 * An abstract adapter that handles transition objects as plain Object, so callers stay independent
 * of the concrete transition type. Subclasses supply support checks, cloning, merging, target
 * handling, starting and scheduling. A few hooks have defaults here: prepareTransition returns
 * null, several setters do nothing, and runOnComplete runs its callback at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Unified interface to transitions
 */
public abstract class TransitionImpl {

    public abstract boolean isSupported();

    /**
     * By default no prepared transition is produced.
     */
    public Object prepareTransition(ViewGroup scene, Object transition) {
        return null;
    }

    public abstract Object cloneTransition(Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object mergeTogether(Object orig, Object prep);

    public abstract Object mergeSequential(Object orig, Object prep);

    public abstract void addTarget(View target, Object transition);

    public abstract boolean hasTransition(Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> targets);

    public abstract void setSharedElementTarget(Object transition, View sharedElement, ArrayList<View> targets);

    /**
     * Does nothing by default; subclasses that support callbacks override it.
     */
    public void setCallback(Object transition, TransitionCallback callback) {
    }

    public void setProgress(Object transition, float progress) {
    }

    public abstract void replaceTargets(Object transition, Object prepared, ArrayList<View> outgoingEffectively);

    /**
     * A null list and an empty list are both treated as empty.
     */
    public static boolean isEmptyList(List transitions) {
        return transitions == null || transitions.isEmpty();
    }

    public abstract void cancelTransition(Object transition);

    /**
     * Does nothing by default.
     */
    public void clearTarget(Object transition) {
    }

    public abstract void beginDelayedTransition(ViewGroup scene, Object transition);

    public abstract void scheduleTransition(Fragment configuration, Object transition, CancellationSignal signal,
                                            Runnable runnable);

    /**
     * The default runs onComplete at once on the calling thread, ignoring the signal and the
     * context.
     */
    public void runOnComplete(Object transition, CancellationSignal signal, TransitionContext context, Runnable onComplete) {
        onComplete.run();
    }

    public abstract void swapViews(ArrayList<View> outgoing, ArrayList<View> incoming);
}
