package unnamed;

import android.view.Choreographer;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Formats a value for joinToString by kind. Kind 15 writes a byte as two lower-case hex digits,
 * so 32 random bytes become a 64-character token. As a frame callback, kind 1 runs a frame of the
 * overlay toasts and kind 14 a frame of the shared element transitions.
 */
public final class FrameCallback implements Function1<Byte, CharSequence>, Choreographer.FrameCallback {
    private final int kind;

    public FrameCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Byte value) {
        switch (this.kind) {
            case 15:
                return String.format(Locale.ROOT, "%02x", value & 0xff);
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 1:
                // Frames stop once no shape is live or fading.
                if (OverlayAnimator.active.isEmpty() && OverlayAnimator.finishing.isEmpty()) return;
                new ValueSupplier2(0).invoke();
                answerEndedShapeMoves();
                dropHiddenShapes();
                return;
            case 14:
                new ValueSupplier2(7).invoke();
                answerEndedMoves();
                fadeOutRemovals(System.nanoTime());
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    /**
     * Answers the flight's moves that have ended with TRUE: the landing, the ghost's fade and every
     * caller waiting on the poster fade. Fields are cleared before the callbacks run.
     */
    private static void answerEndedMoves() {
        if (SharedElementTransitions.sharedAnimation != null && SharedElementTransitions.sharedAnimation.finished) {
            Function1 landed = SharedElementTransitions.onEndCallback;
            SharedElementTransitions.sharedAnimation = null;
            SharedElementTransitions.onEndCallback = null;
            if (landed != null) landed.invoke(Boolean.TRUE);
        }
        if (SharedElementTransitions.mainAnimation != null && SharedElementTransitions.mainAnimation.finished) {
            ResultCallback3 blended = SharedElementTransitions.completionCallback;
            SharedElementTransitions.mainAnimation = null;
            SharedElementTransitions.completionCallback = null;
            if (blended != null) blended.invoke(Boolean.TRUE);
        }
        if (SharedElementTransitions.posterAnimation != null && SharedElementTransitions.posterAnimation.finished) {
            List faded = CollectionUtils.toList(SharedElementTransitions.posterCallbacks);
            SharedElementTransitions.posterAnimation = null;
            SharedElementTransitions.posterCallbacks.clear();
            for (Object done : faded) ((Function1) done).invoke(Boolean.TRUE);
        }
    }

    /** Answers each live shape's move that has ended with TRUE; its fields are cleared first. */
    private static void answerEndedShapeMoves() {
        for (Object item : CollectionUtils.toList(OverlayAnimator.active.values())) {
            AnimatedToast toast = (AnimatedToast) item;
            if (toast.transition != null && toast.transition.finished) {
                ResultCallback3 moved = toast.onEnd;
                toast.transition = null;
                toast.onEnd = null;
                if (moved != null) moved.invoke(Boolean.TRUE);
            }
        }
    }

    /**
     * A finishing shape whose hide has ended leaves its parent, and the host is released once no
     * shape is live or finishing.
     */
    private static void dropHiddenShapes() {
        boolean dropped = false;
        Iterator it = OverlayAnimator.finishing.iterator();
        while (it.hasNext()) {
            AnimatedToast toast = (AnimatedToast) it.next();
            if (toast.hideTransition != null && toast.hideTransition.finished) {
                ViewParent parent = toast.overlay.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(toast.overlay);
                it.remove();
                dropped = true;
            }
        }
        if (dropped) OverlayAnimator.releaseIfIdle();
    }

    /**
     * Fades each dismissed flight root parked in the removals; a root whose fade has ended leaves
     * its parent, and the host is released once none is left.
     */
    private static void fadeOutRemovals(long now) {
        if (SharedElementTransitions.removals.isEmpty()) return;
        double[] alpha = new double[1];
        Iterator it = SharedElementTransitions.removals.iterator();
        while (it.hasNext()) {
            PendingRemoval removal = (PendingRemoval) it.next();
            removal.animator.advanceTo(now);
            removal.animator.sample(now, alpha);
            removal.view.setAlpha(MathUtils.clamp((float) alpha[0], 0.0f, 1.0f));
            if (removal.animation.finished) {
                ViewParent parent = removal.view.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(removal.view);
                it.remove();
            }
        }
        if (SharedElementTransitions.removals.isEmpty()) SharedElementTransitions.cleanupIfIdle();
    }
}
