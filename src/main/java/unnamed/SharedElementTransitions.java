/*
 * Runs at most one overlay transition at a time over a host view, entirely through static state.
 * startTransition, fed by prepareTransition's capture, builds a holder, a stretch layer and an
 * image on the resolved host. startShared then animates them from a lifted frame to a chrome
 * frame, beginEnter fades a ghost image in on top, and startPoster fades the whole layer out. Each
 * of these schedules frameCallback with FrameScheduler, and applyFrame samples the
 * PropertyAnimators onto the views. activeId names the live run and is checked by beginEnter,
 * startShared, startPoster and dismiss; reset and cleanupIfIdle return everything to idle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class SharedElementTransitions {

    /**
     * Passed to HostResolver.resolve when startTransition takes a host, and to
     * HostResolver.release when cleanupIfIdle gives it back.
     */
    public static final Object lock = new Object();
    /**
     * Stays set after dismiss until cleanupIfIdle finds neither a live root nor a pending removal.
     */
    public static PlacedView host;

    /**
     * Key for the delayed task posted by startTransition, so reset can cancel just that task with
     * removeCallbacksAndMessages.
     */
    public static final Object handlerToken = new Object();
    /**
     * 0 means no live transition; startTransition sets it from a positive request id and reset
     * puts it back to 0.
     */
    public static int activeId;
    /**
     * Taken from startTransition's target; startShared maps source bounds through it, and its
     * scale multiplies radii and scrim heights.
     */
    public static AffineMatrix activeMapping;

    /**
     * Reset nulls all five together; applyFrame needs the first three plus host and sharedView
     * before it draws anything.
     */
    public static OverlayLayout overlayRoot;
    public static OverlayLayout overlayLayer;
    public static ImageView sharedView;
    public static View scrimView;
    public static ImageView ghostView;

    public static final PropertyAnimator mainAnimator = new PropertyAnimator(11);    // x y w h r dx dy dw dh sh sa
    /**
     * The run started by startShared; onEndCallback belongs to it, and a newer startShared or
     * reset invokes that callback with false.
     */
    public static ValueAnimation sharedAnimation;
    public static ValueAnimation mainAnimation;                                      // independent fade-in timeline
    public static Function1 onEndCallback;
    /**
     * Held for beginEnter's ghost fade; reset invokes it with false if it is still pending.
     */
    public static ResultCallback3 completionCallback;

    public static final PropertyAnimator posterAnimator = new PropertyAnimator(1);   // scalar alpha 1 → 0
    public static ValueAnimation posterAnimation;
    /**
     * Only while this is true does applyFrame drive the layer's alpha from posterAnimator;
     * startPoster sets it and reset clears it.
     */
    public static boolean posterActive;
    /**
     * Collects the callback of every startPoster call since the last reset, which invokes each of
     * them with true.
     */
    public static final ArrayList posterCallbacks = new ArrayList();

    public static final PropertyAnimator fadeAnimator = new PropertyAnimator(1);     // scalar ghost alpha 0 → 1
    /**
     * Roots still fading after a timed dismiss; while any remain, cleanupIfIdle keeps the host.
     */
    public static final ArrayList removals = new ArrayList();

    /**
     * Consumed by the poster branch of prepareTransition, where pendingTimeMillis is compared with
     * SystemClock.uptimeMillis.
     */
    public static CapturedBitmap pendingFactory;
    public static long pendingTimeMillis;
    /**
     * Scratch buffers refilled on every applyFrame; fadeValues serves the ghost sample first and
     * then the poster sample.
     */
    public static final double[] mainValues = new double[11];
    public static final double[] fadeValues = new double[1];

    /**
     * Handed to FrameScheduler.schedule by startTransition, startShared, startPoster, beginEnter
     * and a timed dismiss.
     */
    public static final FrameCallback frameCallback = new FrameCallback(14);

    // Host → holder → stretch → shared • ghost • scrim
    public static void applyFrame(long nowNanos) {
        PlacedView currentHost = host;
        OverlayLayout currentRoot = overlayRoot;
        OverlayLayout currentLayer = overlayLayer;
        ImageView currentView = sharedView;
        // Nothing is drawn while no overlay is live, for example between a reset and the next
        // startTransition.
        if (currentHost == null || currentRoot == null || currentLayer == null || currentView == null) {
            return;
        }
        double[] anim = mainValues;
        mainAnimator.sample(nowNanos, anim);
        // The holder fills the host; the stretch layer takes the animated frame relative to the host's origin
        ViewLayout.setBounds(currentRoot, 0.0, 0.0, currentHost.getWidth(), currentHost.getHeight());
        // Subtracting the host origin turns content coordinates into the host's space: a frame at
        // x 300 on a host whose origin is 40 lands at x 260.
        ViewLayout.setBounds(currentLayer, anim[0] - currentHost.getOriginX(), anim[1] - currentHost.getOriginY(), anim[2], anim[3]);
        currentLayer.setRadius((float) anim[4]);
        ViewLayout.setBounds(currentView, anim[5], anim[6], anim[7], anim[8]);
        ImageView currentGhost = ghostView;
        double[] alpha = fadeValues;
        if (currentGhost != null) {
            // The ghost takes the image's exact bounds, so fading it in covers the image in place.
            ViewLayout.setBounds(currentGhost, anim[5], anim[6], anim[7], anim[8]);
            fadeAnimator.sample(nowNanos, alpha);
            currentGhost.setAlpha(MathUtils.clamp((float) alpha[0], 0.0f, 1.0f));
        }
        View currentScrim = scrimView;
        if (currentScrim != null) {
            double scrimHeight = anim[9];
            // A negative sampled height is treated as 0, so the scrim collapses instead of getting
            // a negative size.
            if (scrimHeight < 0.0) {
                scrimHeight = 0.0;
            }
            // The scrim spans the layer's width with its bottom edge on the image's bottom: with
            // dy 100, image height 400 and scrim height 120, its top sits at 380.
            ViewLayout.setBounds(currentScrim, 0.0, anim[6] + anim[8] - scrimHeight, anim[2], scrimHeight);
            currentScrim.setAlpha(MathUtils.clamp((float) anim[10], 0.0f, 1.0f));
        }
        // The ghost's value was already applied above, so the shared buffer can be overwritten
        // here.
        if (posterActive) {
            posterAnimator.sample(nowNanos, alpha);
            currentLayer.setAlpha(MathUtils.clamp((float) alpha[0], 0.0f, 1.0f));
        }
    }

    /**
     * Fades in a second image, made by factory, over the shared image of the live transition;
     * completionCallback is kept in the static field of the same name.
     */
    public static void beginEnter(int id, CapturedBitmap factory, long durationMillis, ResultCallback3 completionCallback) {
        OverlayLayout currentLayer = overlayLayer;
        ImageView currentView = sharedView;
        // Refuses with false when the id is stale or 0, when a ghost already exists, when the
        // overlay is gone or when factory is null, so a transition carries at most one ghost.
        if (id != activeId || id == 0 || ghostView != null || currentLayer == null || currentView == null || factory == null) {
            completionCallback.invoke(Boolean.FALSE);
            return;
        }
        Context context = currentLayer.getContext();
        ImageView ghost = factory.create(context);
        ghost.setAlpha(0.0f);
        // Directly above the shared view, below the scrim
        currentLayer.addView(ghost, currentLayer.indexOfChild(currentView) + 1);
        ghostView = ghost;
        fadeAnimator.setValues(new double[]{0.0});
        // The start time stays Long.MIN_VALUE until the host reports ready; once ready, the run is
        // anchored at now, and startPoster and startShared follow the same pattern.
        long startTime = Long.MIN_VALUE;
        long nowNanos = System.nanoTime();
        PlacedView currentHost = host;
        if (currentHost != null && currentHost.getReady()) {
            startTime = nowNanos;
        }
        long duration = durationMillis;
        // Durations under 10 ms are raised to 10 before the ×1,000,000 conversion to nanoseconds:
        // 3 gives 10,000,000 ns and 250 gives 250,000,000 ns.
        if (duration < 10) {
            duration = 10;
        }
        // The fade's handle goes into mainAnimation, not sharedAnimation, so it is tracked apart
        // from startShared's run.
        mainAnimation = fadeAnimator.animate(startTime, duration * 1000000L, 0L, Easings.LINEAR, new double[]{1.0});
        SharedElementTransitions.completionCallback = completionCallback;
        // Drawing once right away places the ghost at alpha 0 before the first scheduled frame.
        applyFrame(nowNanos);
        FrameScheduler.INSTANCE.schedule(frameCallback);
    }

    /**
     * Gathers what startTransition needs: the window anchor as its target, an image factory and,
     * outside the poster case, the image's measured rect.
     */
    public static LiftState prepareTransition(Activity activity, TransitionRequest request) {
        if (request.poster) {
            CapturedBitmap posterFactory = pendingFactory;
            // A poster capture older than 2000 ms is dropped: stored at 10,000 and read at 12,500,
            // the gap is 2,500, so the factory becomes null.
            if (posterFactory != null && SystemClock.uptimeMillis() - pendingTimeMillis > 2000) {
                posterFactory = null;
            }
            // Cleared on every poster call, so a capture is handed out at most once.
            pendingFactory = null;
            return new LiftState(SharedHelpers.findWindowAnchor(activity, null), posterFactory, null);
        }
        View originView = SharedHelpers.findViewByIdSafely(activity, request.viewId);
        Pair imageInfo = null;
        if (originView != null) {
            // The Pair holds the factory first and its RectF second; with no view or no image both
            // stay null, and startTransition then reports "missing".
            imageInfo = SharedHelpers.findLargestImage(originView, true);
        }
        return new LiftState(SharedHelpers.findWindowAnchor(activity, originView), imageInfo != null ? (CapturedBitmap) imageInfo.getFirst() : null, imageInfo != null ? (RectF) imageInfo.getSecond() : null);
    }

    /**
     * Tears down the transition only when the id matches a nonzero activeId, keeping the host
     * until cleanupIfIdle finds nothing left.
     */
    public static void dismiss(int id, long durationMillis) {
        int currentId = activeId;
        if (id != currentId || currentId == 0) {
            return;
        }
        // Must be read before reset(true) clears the field, or the still-attached root could no
        // longer be reached.
        OverlayLayout currentRoot = overlayRoot;
        reset(true);
        // The old root stays attached until it is faded out or removed below
        if (currentRoot == null) {
            cleanupIfIdle();
            return;
        }
        // Any positive duration fades the root from its current alpha to 0 and queues it; 0 or a
        // negative value removes it at once. This path has no 10 ms floor and starts at now even
        // if the host is not ready.
        if (durationMillis > 0) {
            PropertyAnimator fade = new PropertyAnimator(1);
            fade.setValues(new double[]{currentRoot.getAlpha()});
            long nowNanos = System.nanoTime();
            ValueAnimation animation = fade.animate(nowNanos, durationMillis * 1000000L, 0L, Easings.LINEAR, new double[]{0.0});
            PendingRemoval removal = new PendingRemoval(currentRoot, fade, animation);
            // While this entry is queued, cleanupIfIdle keeps the host.
            removals.add(removal);
            FrameScheduler.INSTANCE.schedule(frameCallback);
            return;
        }
        ViewParent rootParent = currentRoot.getParent();
        ViewGroup rootGroup = null;
        if (rootParent instanceof ViewGroup) {
            rootGroup = (ViewGroup) rootParent;
        }
        if (rootGroup != null) {
            rootGroup.removeView(currentRoot);
        }
        cleanupIfIdle();
    }

    /**
     * Forces everything down at once: the live transition with no fade, then every root still
     * fading, then the host through cleanupIfIdle.
     */
    public static void clearAll() {
        int currentId = activeId;
        if (currentId != 0) {
            dismiss(currentId, 0L);
        }
        Iterator removalsIterator = removals.iterator();
        while (removalsIterator.hasNext()) {
            Object next = removalsIterator.next();
            PendingRemoval removal = (PendingRemoval) next;
            View removalView = removal.view;
            ViewParent removalParent = removalView.getParent();
            ViewGroup removalGroup = null;
            if (removalParent instanceof ViewGroup) {
                removalGroup = (ViewGroup) removalParent;
            }
            if (removalGroup != null) {
                removalGroup.removeView(removalView);
            }
        }
        // Clearing after the loop, not inside it, keeps the list unchanged while it is being
        // iterated.
        removals.clear();
        cleanupIfIdle();
    }

    /**
     * Fades the whole overlay layer to alpha 0. The callback gets false for a stale id and true at
     * once when kind is not "poster" or no layer exists; otherwise it waits in posterCallbacks.
     */
    public static void startPoster(int id, String kind, long durationMillis, ResultCallback3 callback) {
        if (id != activeId) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        if (!kind.equals("poster") || overlayLayer == null) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        long nowNanos = System.nanoTime();
        // From here on, applyFrame writes posterAnimator's value to the layer's alpha.
        posterActive = true;
        PlacedView currentHost = host;
        long startTime = Long.MIN_VALUE;
        if (currentHost != null && currentHost.getReady()) {
            startTime = nowNanos;
        }
        long duration = durationMillis;
        if (duration < 10) {
            duration = 10;
        }
        // Restart from the value currently shown
        PropertyAnimator animator = posterAnimator;
        int size = animator.size;
        double[] current = new double[size];
        animator.sample(nowNanos, current);
        // Overwriting values and dropping the segments makes the new run start where the old one
        // stands: a fade now at 0.4 restarts as 0.4 → 0, not 1 → 0.
        System.arraycopy(current, 0, (double[]) animator.values, 0, size);
        ((ArrayList) animator.segments).clear();
        ValueAnimation animation = animator.animate(startTime, duration * 1000000L, 0L, Easings.LINEAR, new double[]{0.0});
        posterAnimation = animation;
        posterCallbacks.add(callback);
        FrameScheduler.INSTANCE.schedule(frameCallback);
    }

    /**
     * Animates the lifted image from sourceBounds' start frame to its end frame, both mapped
     * through activeMapping, and may add a gradient scrim or fade one out. callback gets false on
     * any refusal and when a later startShared or reset replaces this run.
     */
    public static void startShared(int id, ElementBounds sourceBounds, long durationMillis, String easingName, Function1 callback) {
        int[] gradientColors = sourceBounds.gradientColors;
        AffineMatrix mapping = activeMapping;
        OverlayLayout currentLayer = overlayLayer;
        if (id != activeId || id == 0 || mapping == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        double scale = mapping.scale;
        if (currentLayer == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        double[] liftedFrame = mapping.transform(sourceBounds.startBounds[0], sourceBounds.startBounds[1], sourceBounds.startBounds[2], sourceBounds.startBounds[3]);
        double[] chromeFrame = mapping.transform(sourceBounds.endBounds[0], sourceBounds.endBounds[1], sourceBounds.endBounds[2], sourceBounds.endBounds[3]);
        // Either transform may return null, in which case the run is refused with false at the
        // end.
        if (liftedFrame != null && chromeFrame != null) {
            // The previous callback is cleared before it is invoked with false, so a re-entrant
            // call sees no pending run.
            Function1 previousCallback = onEndCallback;
            onEndCallback = null;
            sharedAnimation = null;
            if (previousCallback != null) {
                previousCallback.invoke(Boolean.FALSE);
            }
            PropertyAnimator main = mainAnimator;
            double[] startAnim = (double[]) main.values;
            // The current image height, used below to rescale scrim heights between the old frame
            // and the new one.
            double lastHeight = startAnim[8];
            double scrimHeight;
            // Converted to overlay units by the mapping scale; 0 when this request carries no
            // gradient.
            if (gradientColors != null) {
                scrimHeight = sourceBounds.scrimHeight * scale;
            } else {
                scrimHeight = 0.0;
            }
            // A scrim is created only when none exists; one that already exists is reused as it
            // is.
            if (gradientColors != null && scrimView == null) {
                Context context = currentLayer.getContext();
                View scrim = new View(context);
                scrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
                // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so the scrim stays out of the
                // accessibility tree.
                scrim.setImportantForAccessibility(2);
                scrim.setFocusable(false);
                currentLayer.addView(scrim);
                scrimView = scrim;
                // Example: a scrim height of 200, with the image now 300 tall and heading to 600,
                // starts the scrim at 100; a target of 0 or less starts it at full height, and
                // alpha 0 makes it fade in.
                double targetHeight = chromeFrame[3];
                // Start the new scrim at the height it would have at the current frame size
                main.setValue(9, (targetHeight > 0.0 ? lastHeight / targetHeight : 1.0) * scrimHeight);
                main.setValue(10, 0.0);
            }
            // The target starts as a copy of the current values, so the scrim channels keep their
            // present values when no scrim exists.
            double[] startEnd = Arrays.copyOf(startAnim, startAnim.length);
            startEnd[0] = liftedFrame[0];
            startEnd[1] = liftedFrame[1];
            startEnd[2] = liftedFrame[2];
            startEnd[3] = liftedFrame[3];
            startEnd[4] = sourceBounds.startRadius * scale;
            // Channels 5 and 6 hold the end frame's offset inside the lifted frame; 7 and 8 hold
            // its size.
            startEnd[5] = chromeFrame[0] - liftedFrame[0];
            startEnd[6] = chromeFrame[1] - liftedFrame[1];
            startEnd[7] = chromeFrame[2];
            double endHeight = startEnd[8] = chromeFrame[3];
            View currentScrim = scrimView;
            // With a gradient, the scrim grows to the requested height at full alpha. Without one,
            // it keeps its height in proportion to the image and fades to 0: 150 at image height
            // 300 becomes 300 at 600, and a current height of 0 keeps it at 150.
            if (currentScrim != null && scrimHeight > 0.0) {
                startEnd[9] = scrimHeight;
                startEnd[10] = 1.0;
            } else if (currentScrim != null) {
                startEnd[9] = lastHeight > 0.0 ? startAnim[9] * endHeight / lastHeight : startAnim[9];
                startEnd[10] = 0.0;
            }
            long startTime = Long.MIN_VALUE;
            long nowNanos = System.nanoTime();
            PlacedView currentHost = host;
            if (currentHost != null && currentHost.getReady()) {
                startTime = nowNanos;
            }
            long duration = durationMillis;
            if (duration < 10) {
                duration = 10;
            }
            Easing selectedEasing = Easings.byName(easingName);
            ValueAnimation animation = main.animate(startTime, duration * 1000000L, 0L, selectedEasing, startEnd);
            sharedAnimation = animation;
            onEndCallback = callback;
            FrameScheduler.INSTANCE.schedule(frameCallback);
            return;
        }
        callback.invoke(Boolean.FALSE);
    }

    /**
     * Starts a new transition, first tearing down any previous one with reset(false), which
     * settles that run's callbacks. callback gets "missing" when the id is not positive or the
     * capture, frame or host is unavailable, and "lifted" when no shared bounds follow; otherwise
     * it is wrapped in a ForwardingCallback and handed to startShared.
     */
    public static void startTransition(TransitionRequest request, LiftState state, ResultCallback3 callback) {
        reset(false);
        TransitionTarget targetInfo = state.target;
        CapturedBitmap viewFactory = state.factory;
        if (request.id <= 0 || targetInfo == null || viewFactory == null) {
            callback.invoke("missing");
            return;
        }
        AffineMatrix snapshotMapping = targetInfo.matrix;
        double scale = snapshotMapping.scale;
        ElementBounds liftedBounds = request.liftedBounds;
        // Lifted frame in content coordinates, falling back to the measured capture rect
        double[] liftedFrame = null;
        if (liftedBounds != null) {
            liftedFrame = snapshotMapping.transform(liftedBounds.startBounds[0], liftedBounds.startBounds[1], liftedBounds.startBounds[2], liftedBounds.startBounds[3]);
        }
        if (liftedFrame == null) {
            RectF bounds = state.bounds;
            if (bounds != null) {
                liftedFrame = new double[]{bounds.left, bounds.top, bounds.width(), bounds.height()};
            }
        }
        if (liftedFrame == null) {
            callback.invoke("missing");
            return;
        }
        // Without end bounds, or when they fail to map, the end frame equals the lifted frame, so
        // the image offset is 0 and its size is the lifted size.
        double[] chromeFrame = liftedFrame;
        if (liftedBounds != null) {
            chromeFrame = snapshotMapping.transform(liftedBounds.endBounds[0], liftedBounds.endBounds[1], liftedBounds.endBounds[2], liftedBounds.endBounds[3]);
            if (chromeFrame == null) {
                chromeFrame = liftedFrame;
            }
        }
        // Uses request.defaultScale times the mapping scale unless liftedBounds provides its own
        // start radius.
        double liftedRadius = request.defaultScale * scale;
        if (liftedBounds != null) {
            liftedRadius = liftedBounds.startRadius * scale;
        }
        Object registry = HostResolver.INSTANCE;
        ValueSupplier2 valueSupplier2 = new ValueSupplier2(7);
        // resolve receives lock, the same object cleanupIfIdle later passes to release.
        PlacedView placedView = HostResolver.resolve(targetInfo, lock, valueSupplier2);
        if (placedView == null) {
            callback.invoke("missing");
            return;
        }
        Context context = placedView.getContext();
        Objects.requireNonNull(context);
        OverlayLayout holderLayout = new OverlayLayout(context);
        OverlayLayout stretchLayout = new OverlayLayout(context);
        ImageView frame = viewFactory.create(context);
        stretchLayout.addView(frame);
        // Starting values are the lifted frame and radius, the image at its end-frame offset and
        // size, and the scrim channels at 0 unless a gradient sets them below.
        double[] initialFrame = {liftedFrame[0], liftedFrame[1], liftedFrame[2], liftedFrame[3], liftedRadius, chromeFrame[0] - liftedFrame[0], chromeFrame[1] - liftedFrame[1], chromeFrame[2], chromeFrame[3], 0.0, 0.0};
        int[] gradientColors = null;
        if (liftedBounds != null) {
            gradientColors = liftedBounds.gradientColors;
        }
        // The scrim is added after the image, so it draws over it; beginEnter later inserts its
        // ghost between the two.
        if (liftedBounds != null && gradientColors != null) {
            View gradientScrim = new View(context);
            gradientScrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
            gradientScrim.setImportantForAccessibility(2);
            gradientScrim.setFocusable(false);
            stretchLayout.addView(gradientScrim);
            scrimView = gradientScrim;
            initialFrame[9] = liftedBounds.scrimHeight * scale;
            initialFrame[10] = 1.0;
        }
        holderLayout.addView(stretchLayout);
        placedView.addView(holderLayout);
        mainAnimator.setValues(initialFrame);
        posterAnimator.setValues(new double[]{1.0});
        // Published only after the views are attached, so the guards in the other entry points see
        // a complete overlay.
        activeId = request.id;
        activeMapping = snapshotMapping;
        host = placedView;
        overlayRoot = holderLayout;
        overlayLayer = stretchLayout;
        sharedView = frame;
        // Cancels any earlier delayed task under handlerToken before posting a new one 8000 ms out
        // for this id.
        MainHandler.handler.removeCallbacksAndMessages(handlerToken);
        MainHandler.postDelayed(handlerToken, 8000L, new FadeListener(request.id, 1));
        applyFrame(System.nanoTime());
        FrameScheduler.INSTANCE.schedule(frameCallback);
        ElementBounds sharedBounds = request.sharedBounds;
        if (sharedBounds == null) {
            callback.invoke("lifted");
            return;
        }
        // request.id now equals activeId, so startShared's id check passes.
        startShared(request.id, sharedBounds, request.durationMillis, request.easingName, new ForwardingCallback(callback, 1));
    }

    /**
     * Releases the host only when there is neither a live root nor a root still fading; otherwise
     * the call does nothing.
     */
    public static void cleanupIfIdle() {
        OverlayLayout currentRoot = overlayRoot;
        if (currentRoot == null && removals.isEmpty()) {
            PlacedView currentHost = host;
            if (currentHost != null) {
                Object registry = HostResolver.INSTANCE;
                HostResolver.release(lock);
            }
            host = null;
        }
    }

    /**
     * Returns every field to its idle value, then settles callbacks: the shared run's and the
     * ghost fade's get false, and every poster callback gets true. With preserveRoot the root
     * stays attached and cleanupIfIdle is skipped, leaving both to dismiss.
     */
    public static void reset(boolean preserveRoot) {
        MainHandler.handler.removeCallbacksAndMessages(handlerToken);
        Function1 pendingEndCallback = onEndCallback;
        ResultCallback3 pendingCompletion = completionCallback;
        // Callbacks are held in locals and invoked only after the state is cleared, so one that
        // starts a new transition finds no leftovers.
        List pendingPosterCalls = CollectionUtils.toList(posterCallbacks);
        onEndCallback = null;
        sharedAnimation = null;
        completionCallback = null;
        mainAnimation = null;
        posterCallbacks.clear();
        posterActive = false;
        posterAnimation = null;
        if (!preserveRoot) {
            OverlayLayout currentRoot = overlayRoot;
            if (currentRoot != null) {
                ViewParent rootParent = currentRoot.getParent();
                ViewGroup rootGroup = null;
                if (rootParent instanceof ViewGroup) {
                    rootGroup = (ViewGroup) rootParent;
                }
                if (rootGroup != null) {
                    rootGroup.removeView(currentRoot);
                }
            }
        }
        overlayRoot = null;
        overlayLayer = null;
        sharedView = null;
        scrimView = null;
        ghostView = null;
        // Eleven zeros for mainAnimator, ghost alpha 0 and poster alpha 1, which is fully visible.
        mainAnimator.setValues(new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0});
        fadeAnimator.setValues(new double[]{0.0});
        posterAnimator.setValues(new double[]{1.0});
        activeId = 0;
        activeMapping = null;
        if (pendingEndCallback != null) {
            pendingEndCallback.invoke(Boolean.FALSE);
        }
        if (pendingCompletion != null) {
            pendingCompletion.invoke(Boolean.FALSE);
        }
        Iterator posterCalls = pendingPosterCalls.iterator();
        while (posterCalls.hasNext()) {
            Object next = posterCalls.next();
            Function1 complete = (Function1) next;
            complete.invoke(Boolean.TRUE);
        }
        if (!preserveRoot) {
            cleanupIfIdle();
        }
    }
}
