/*
 * Coordinates a playlist back transition through static state: weak references to the activity,
 * event module, destination host and overlay view, tasks posted on the main thread, and the id of
 * the single active transition. Most entry points first call flushTimeouts, which advances the
 * shared state's clock under its lock and finishes any expired entries. finishTransition is the
 * one teardown path: it cancels tasks, removes the overlay, restores alpha or focus and fires any
 * stored callbacks. Events go out through sendEvent to the module, if it still exists.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;

import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.playlisttransition.PlaylistTransitionModule;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class PlaylistBackTransition {

    /**
     * Also the lock for every read of the pending entry and the expired queue.
     */
    public static final TransitionState transitionState;
    public static final Handler mainHandler;
    /**
     * The activity, module, host and overlay are all held weakly so this static holder does not
     * keep them alive.
     */
    public static WeakReference<TransitionView> transitionView;
    /**
     * Runnables posted to mainHandler; finishTransition removes and nulls all three.
     */
    public static DelayedTask2 timeoutTask = null;
    public static DelayedTask2 fadeTask = null;
    public static DelayedTask2 cleanupTask = null;
    public static WeakReference<MainActivity> activityRef;
    public static WeakReference<PlaylistTransitionModule> moduleRef;
    public static WeakReference<DestinationBoundaryView> hostRef;
    /**
     * Pairs with hostRef; both are set together and cleared together.
     */
    public static TransitionKey pendingKey = null;
    public static WeakReference pendingRef;
    public static final LinkedHashSet trackedIds;
    /**
     * At most one transition is active; finishTransition acts only when it is given this id.
     */
    public static String activeId = null;
    /**
     * Invoked at most once, in finishTransition, with "unavailable" or "cancelled".
     */
    public static Function1 resultCallback = null;
    public static PendingTransition pendingTransition = null;

    static {
        // The clock's invoke result is read as a long and passed to advanceClock before each state
        // read.
        IndexedSupplier clock = new IndexedSupplier(9);
        TransitionState state = new TransitionState();
        state.clock = clock;
        state.history = new EntryQueue();
        state.expired = new EntryQueue();
        transitionState = state;
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        transitionView = new WeakReference<>(null);
        activityRef = new WeakReference<>(null);
        moduleRef = new WeakReference<>(null);
        hostRef = new WeakReference<>(null);
        pendingRef = new WeakReference<>(null);
        trackedIds = new LinkedHashSet<>();
    }

    public static void onActivityLost(MainActivity activity) {
        flushTimeouts();
        // A loss reported by some other activity is ignored, so a stale activity cannot tear down
        // the current transition.
        if (activityRef.get() != activity) {
            return;
        }
        TransitionStatus snapshot = transitionState.current();
        String activeId = null;
        if (snapshot != null) {
            // A disposed snapshot counts as no transition, so nothing is aborted or reported.
            if (ObjectEquality.areEqual(snapshot.phase, "disposed")) {
                snapshot = null;
            }
            if (snapshot != null) {
                activeId = snapshot.id;
            }
        }
        if (activeId != null) {
            transitionState.abort(activeId, "activityLost");
            // No focus restore here, because the activity is going away.
            finishTransition(activeId, false);
            sendEvent(activeId, "cancelled");
        }
        trackedIds.clear();
        activityRef.clear();
    }

    /**
     * Returns true when the back press was consumed by the transition.
     */
    public static boolean handleBackPressed(Activity activity) {
        flushTimeouts();
        if (activityRef.get() != activity) {
            return false;
        }
        TransitionStatus snapshot = transitionState.current();
        if (snapshot == null) {
            return false;
        }
        String activeId = snapshot.id;
        BackResolution resolution;
        // The clock is advanced and the pending phase read and changed inside one lock, so
        // timeouts cannot move the entry between the check and the change.
        synchronized (transitionState) {
            transitionState.advanceClock(((Number) ((IndexedSupplier) transitionState.clock).invoke()).longValue());
            PendingEntry pending = (PendingEntry) transitionState.pending;
            if (pending == null) {
                resolution = BackResolution.NONE;
            } else if (ArrayUtils.toSet(new String[]{"pending", "expanding", "covered"}).contains(pending.phase)) {
                transitionState.cancelPending(pending, "cancelled");
                resolution = BackResolution.CANCELLED;
            } else {
                pending.pendingBack = true;
                resolution = BackResolution.PENDING;
            }
        }
        int ordinal = resolution.ordinal();
        // Ordinal 1 finishes with focus restored and reports "cancelled", ordinal 2 reports
        // "pendingBack", and ordinal 0 returns false so back is not consumed.
        if (ordinal == 1) {
            finishTransition(activeId, true);
            sendEvent(activeId, "cancelled");
            return true;
        } else if (ordinal == 2) {
            PendingTransition pt = pendingTransition;
            // While back is deferred, a visible overlay has its fade cancelled and is forced fully
            // opaque so it keeps covering the screen.
            if (pt != null && pt.visible) {
                TransitionView tv = transitionView.get();
                if (tv != null) {
                    ViewPropertyAnimator animator = tv.animate();
                    if (animator != null) {
                        animator.cancel();
                    }
                }
                TransitionView tv2 = transitionView.get();
                if (tv2 != null) {
                    tv2.setAlpha(1.0f);
                }
            }
            sendEvent(activeId, "pendingBack");
            return true;
        } else if (ordinal != 0) {
            throw new NoWhenBranchMatchedException();
        }
        return false;
    }

    public static void onPendingCompleted(DestinationBoundaryView host, TransitionKey key) {
        // Acts only for the host and key that are currently pending; clearing both first makes a
        // repeated call a no-op.
        if (hostRef.get() != host || !ObjectEquality.areEqual(pendingKey, key)) {
            return;
        }
        hostRef.clear();
        pendingKey = null;
        PendingTransition pt = pendingTransition;
        if (pt != null) {
            // The pending transition must carry the same key too; otherwise only the host and key
            // are cleared.
            if (!pt.key.equals(key)) {
                pt = null;
            }
            if (pt != null) {
                transitionState.completePending(key.transitionId, key.openingSeq);
                TransitionView tv = transitionView.get();
                if (tv != null) {
                    tv.animate().cancel();
                    tv.setAlpha(1.0f);
                }
                // Nulled before the callback runs, so finishTransition cannot invoke the same
                // callback a second time.
                pendingTransition = null;
                pt.callback.invoke(false);
            }
        }
    }

    // Helpers
    public static void sendEvent(String id, String type) {
        PlaylistTransitionModule module = moduleRef.get();
        if (module != null) {
            module.sendEvent$app_release(id, type);
        }
    }

    /**
     * Returns true only when a path of visible views with alpha above 0 leads from view to one
     * whose simple class name is SplashOverlayView; any other leaf gives false.
     */
    public static boolean hasVisibleContent(View view) {
        if (view.getVisibility() != 0 || view.getAlpha() <= 0.0f) {
            return false;
        }
        if (view.getClass().getSimpleName().equals("SplashOverlayView")) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (hasVisibleContent(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Advances the clock, reports expired transitions and finishes a stale active one
    public static void flushTimeouts() {
        String currentId = activeId;
        boolean hadPending;
        // hadPending records whether the state's pending entry still belongs to the active id.
        if (currentId != null) {
            synchronized (transitionState) {
                transitionState.advanceClock(((Number) ((IndexedSupplier) transitionState.clock).invoke()).longValue());
                PendingEntry pending = (PendingEntry) transitionState.pending;
                hadPending = ObjectEquality.areEqual(pending != null ? pending.id : null, currentId);
            }
        } else {
            hadPending = false;
        }
        Iterable expired;
        synchronized (transitionState) {
            transitionState.advanceClock(((Number) ((IndexedSupplier) transitionState.clock).invoke()).longValue());
            // The expired entries are copied and cleared under the lock, then finished outside it,
            // since finishing runs callbacks.
            expired = CollectionsKt.toList((EntryQueue) transitionState.expired);
            ((EntryQueue) transitionState.expired).clear();
        }
        for (TransitionStatus s : (Iterable<TransitionStatus>) expired) {
            finishTransition(s.id, false);
            sendEvent(s.id, "timeout");
        }
        // An active id with no matching pending entry is stale and is finished silently; if the
        // expired loop already finished it, activeId no longer matches and finishTransition
        // returns at once.
        if (currentId != null && !hadPending) {
            finishTransition(currentId, false);
        }
    }

    // Finish + cleanup
    public static void finishTransition(String id, boolean restoreFocus) {
        // Makes teardown idempotent: a second call for the same id, or a call for any other id,
        // does nothing.
        if (!ObjectEquality.areEqual(activeId, id)) {
            return;
        }
        // Cleared first, so any re-entrant call made from the callbacks below returns early.
        activeId = null;
        pendingRef.clear();
        DelayedTask2 t1 = timeoutTask;
        if (t1 != null) { mainHandler.removeCallbacks(t1); }
        timeoutTask = null;
        DelayedTask2 t2 = fadeTask;
        if (t2 != null) { mainHandler.removeCallbacks(t2); }
        fadeTask = null;
        DelayedTask2 t3 = cleanupTask;
        if (t3 != null) { mainHandler.removeCallbacks(t3); }
        cleanupTask = null;
        // Both callbacks are taken and their fields nulled before being invoked, so each fires at
        // most once.
        Function1 resultCb = resultCallback;
        resultCallback = null;
        PendingTransition pt = pendingTransition;
        pendingTransition = null;
        TransitionView tv = transitionView.get();
        transitionView.clear();
        if (tv != null) {
            TransitionSnapshot snapshot = tv.snapshot;
            // The released flag keeps the overlay from being torn down twice even if it is still
            // referenced elsewhere.
            if (!tv.released) {
                tv.released = true;
                ValueAnimator va = tv.animator;
                if (va != null) { va.cancel(); }
                tv.animator = null;
                tv.animate().cancel();
                // The scene's alpha is restored only if the scene still shows the same scene id
                // the overlay captured.
                if (tv.finished) {
                    TransitionSceneView scene = (TransitionSceneView) snapshot.sceneRef.get();
                    if (scene != null && ObjectEquality.areEqual(scene.getSceneId(), tv.sceneId)) {
                        scene.setAlpha(tv.initialAlpha);
                    }
                }
                if (restoreFocus) {
                    ImageBackdropView imageView = (ImageBackdropView) snapshot.imageRef.get();
                    // Focus goes back only if the image is still attached and still shows the same
                    // source and asset generation; the title is preferred when it is attached.
                    if (imageView != null && imageView.isAttachedToWindow() && ObjectEquality.areEqual(imageView.getSourceId(), tv.sourceId) && ObjectEquality.areEqual(imageView.getAssetGeneration(), tv.assetGeneration)) {
                        View titleView = (View) snapshot.titleRef.get();
                        if (titleView != null && titleView.isAttachedToWindow()) {
                            titleView.requestFocus();
                        } else {
                            imageView.requestFocus();
                        }
                    }
                }
                ViewParent parent = tv.getParent();
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) {
                    parentGroup.removeView(tv);
                }
                // The bitmap is recycled only after the overlay has been removed from its parent.
                snapshot.bitmap.recycle();
                tv.target.release();
            }
        }
        hostRef.clear();
        pendingKey = null;
        if (resultCb != null) {
            TransitionStatus status = transitionState.current();
            // Reports "unavailable" only when the current status ended for that reason; every
            // other case reports "cancelled".
            resultCb.invoke(status != null && ObjectEquality.areEqual(status.terminalReason, "unavailable") ? "unavailable" : "cancelled");
        }
        if (pt != null) {
            pt.callback.invoke(false);
        }
    }

    public static void resolveAvailability(String id, Function1 callback) {
        // The abort's result alone picks the reported reason; flushTimeouts runs first so the
        // effects of the abort are processed before the callback fires.
        boolean aborted = transitionState.abort(id, "unavailable");
        flushTimeouts();
        callback.invoke(aborted ? "unavailable" : "cancelled");
    }

    public static boolean isPendingVisible(TransitionKey key) {
        DestinationBoundaryView host = hostRef.get();
        if (host == null) {
            return false;
        }
        TransitionView tv = transitionView.get();
        ViewParent containerParent = tv != null ? tv.getParent() : null;
        View container = containerParent instanceof View ? (View) containerParent : null;
        // Needs an overlay attached to a parent view, matching keys on both pendingKey and the
        // host, a host that is attached and shown, and a common ancestor of host and container.
        return container != null && ObjectEquality.areEqual(pendingKey, key) && ObjectEquality.areEqual(host.key, key) && host.isAttachedToWindow() && host.isShown() && ViewUtils.commonAncestor(host, container) != null;
    }
}
