/*
 * A single Runnable that stores a mode number and a target object; run() casts the target to the
 * type that mode expects and does one short action on it. The actions include opening a Firestore
 * stream, Compose layout and content-capture checks, a spring-animation frame step, focus
 * restoration, and tearing down receivers, coroutine scopes and capture requests. Each instance
 * holds only its mode and target, so callers can post it to a handler, choreographer or executor
 * and the work runs there later. A target whose type does not match its mode fails with
 * ClassCastException. Any throwable from a branch leaves run() as it is, checked exceptions
 * included.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.graphics.Rect;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;

import androidx.collection.IntSet;
import androidx.collection.SimpleArrayMap;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.norverix.seeclap.MainActivity;
import com.norverix.seeclap.categorymenu.CategoryMenuModule;
import com.swmansion.reanimated.css.CSSPlatformTransitionsManager;
import com.swmansion.worklets.AndroidUIScheduler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Instances are immutable once built, so one instance can be posted many times, as mode 6 does
 * with its scheduler's frame runnable.
 */
public final class DispatchRunnable3
        implements Runnable {

    /**
     * Selects the switch branch in run(); values outside 0 to 28 fall through to the default
     * branch.
     */
    public final int mode;
    /**
     * Cast in run() to the type its mode needs, and never checked first.
     */
    public final Object target;

    public DispatchRunnable3(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The boolean is not stored; this constructor always selects mode 15.
     */
    public DispatchRunnable3(Holder2 owner, boolean direction) {
        mode = 15;
        this.target = owner;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0 -> ((FrameTask) target).execute();
                case 1 -> {
                    // Mode 1 runs when a stream has opened: it logs, marks the stream Open, tells
                    // the listener, and then arms the health check.
                    FirestoreStream streamLifecycle = (FirestoreStream) ((StreamObserver) target).stream;
                    LevelLogger.log(
                            1,
                            streamLifecycle.getClass().getSimpleName(),
                            "(%x) Stream is open",
                            new Object[]{System.identityHashCode(streamLifecycle)}
                    );
                    streamLifecycle.state = FirestoreStreamState.Open;
                    streamLifecycle.listener.onOpen();
                    // The null test keeps a second open from scheduling a second health-check
                    // timer while one is still pending.
                    if (streamLifecycle.healthCheck == null) {
                        // The check fires 10,000 ms later on the stream's queue and is stored so
                        // later opens skip scheduling.
                        streamLifecycle.healthCheck = streamLifecycle.queue.enqueueAfterDelay(
                                QueueTimer.HEALTH_CHECK_TIMEOUT,
                                10_000L,
                                new StreamTask(streamLifecycle, 1)
                        );
                    }
                }
                case 2 -> {
                    MainActivity activity = (MainActivity) target;
                    // Updates are checked only if this activity is still the current one, the
                    // throttle allows it and no update dialog is already showing.
                    if (UpdateManager.getCurrentActivity() == activity
                            && UpdateManager.throttle.ready
                            && UpdateManager.updateDialog == null) {
                        UpdateManager.checkForUpdates(
                                activity.getApplicationContext(),
                                false
                        );
                    }
                }
                case 3 -> {
                    ComposeHostView layoutOwner = (ComposeHostView) target;
                    // Each trace section is closed in a finally block, so an exception in layout
                    // or in the semantics check cannot leave a section open.
                    Trace.beginSection("measureAndLayout");
                    try {
                        layoutOwner.delegate.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("checkForSemanticsChanges");
                    try {
                        layoutOwner.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // Reset only after both steps succeed, which lets the next request post this
                    // work again; if either step throws, the flag stays true.
                    layoutOwner.measureAndLayoutPosted = false;
                }
                case 4 -> {
                    ContentCaptureTracker contentCapture = (ContentCaptureTracker) target;
                    // When capture is off it returns at once and leaves checkScheduled as it was.
                    if (!contentCapture.isEnabled()) {
                        return;
                    }
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        // Layout is brought up to date first, so the node lookups below see
                        // current semantics.
                        contentCapture.owner.measureAndLayout(true);
                        IntSet invalidations = contentCapture.previousIds;
                        long[] ids = invalidations.metadata;
                        // Index of the last metadata word to scan; with 8 words, j runs from 0 to
                        // 6, and with fewer than 2 words nothing is scanned.
                        int capacity = ids.length - 2;
                        // Walk every occupied slot of the set (metadata bytes below 0x80) and report ids that are gone.
                        if (capacity >= 0) {
                            int j = 0;
                            while (true) {
                                long word = ids[j];
                                // Groups that fail this whole-word test are passed over without
                                // the byte-by-byte scan; the per-byte check below still decides
                                // each slot.
                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last:
                                    // with j below capacity the difference is negative, its
                                    // complement is non-negative and the shift yields 0; at j
                                    // equal to capacity the complement is -1 and the shift yields
                                    // 1.
                                    int slots = 8 - (~(j - capacity) >>> 31);
                                    for (int i = 0; i < slots; i++) {
                                        if ((255L & word) < 128L) {
                                            // Element index is group number times 8 plus the slot
                                            // within the group.
                                            int key = invalidations.elements[(j << 3) + i];
                                            // An id in the old snapshot but missing from the
                                            // current nodes gets a VIEW_DISAPPEAR event, and the
                                            // channel is poked once per event so the sender wakes.
                                            if (!contentCapture.currentNodes().contains(key)
                                            ) {
                                                contentCapture.pendingEvents.add(new CaptureEvent(key, contentCapture.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                                contentCapture.eventChannel.trySend(UnitValue.INSTANCE);
                                            }
                                        }
                                        // Moves the next slot's metadata byte into the low 8 bits.
                                        word >>= 8;
                                    }
                                    // A short group only happens at the last word, so the scan
                                    // ends there.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (j == capacity) {
                                    break;
                                }
                                j++;
                            }
                        }
                        // Appear events are computed from the current root against the previous
                        // root, then change events, and only then is the snapshot replaced, so
                        // every comparison uses the old state.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCapture.sendAppearEvents(
                                    contentCapture.owner.getSemanticsOwner().getRootNode(),
                                    contentCapture.previousRoot
                            );
                        } finally {
                            Trace.endSection();
                        }
                        contentCapture.sendChangeEvents(contentCapture.currentNodes());
                        contentCapture.updateSnapshot();
                        // Cleared last so a new check can be scheduled; an exception above leaves
                        // it set.
                        contentCapture.checkScheduled = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 5 -> ((AndroidUIScheduler) target).triggerUI();
                case 6 -> {
                    // Mode 6 is one frame of the spring-animation loop: every registered animation
                    // is stepped and then the next frame is requested while any remain.
                    AnimationFrameHandler scheduler = (AnimationFrameHandler) ((AnimationFrameHandler) target).provider.handler;
                    long currentTime = SystemClock.uptimeMillis();
                    ArrayList pendingList = scheduler.callbacks;
                    long realtime = SystemClock.uptimeMillis();
                    // Indexes are used rather than an iterator because finished animations null
                    // their slot in this same list during the loop.
                    for (int index = 0; index < pendingList.size(); index++) {
                        SpringAnimator pendingAnimation = (SpringAnimator) pendingList.get(index);
                        if (pendingAnimation == null) {
                            continue;
                        }
                        SimpleArrayMap table = scheduler.delayedStartTimes;
                        Long writerId = (Long) table.get(pendingAnimation);
                        // An animation with a start time at or after now is skipped this frame;
                        // once that time has passed its entry is removed and it steps normally.
                        if (writerId != null) {
                            if (writerId >= realtime) {
                                continue;
                            }
                            table.remove(pendingAnimation);
                        }
                        long ledgerId = pendingAnimation.lastFrameTime;
                        // A lastFrameTime of 0 means the first frame: the time is only recorded
                        // and the current value applied, with no spring step.
                        if (ledgerId == 0L) {
                            pendingAnimation.lastFrameTime = currentTime;
                            pendingAnimation.setPropertyValue(pendingAnimation.value);
                        } else {
                            pendingAnimation.lastFrameTime = currentTime;
                            float globalDataSeq = SpringAnimator.getFrameHandler().durationScale;
                            // Elapsed time is divided by the duration scale, so a 16 ms gap at
                            // scale 0.5 becomes 32; scale 0 gives Integer.MAX_VALUE so the spring
                            // reaches its end in one step.
                            long txId = globalDataSeq == 0.0F ? 2147483647L : (long) ((float) (currentTime - ledgerId) / globalDataSeq);
                            boolean gcFlag = pendingAnimation.endRequested;
                            float resumeLsn = pendingAnimation.pendingPosition;
                            boolean hasBatchSize;
                            // A requested end jumps straight to the final position, taking a
                            // pending position first if one is set, and counts as finished.
                            if (gcFlag) {
                                if (resumeLsn != Float.MAX_VALUE) {
                                    pendingAnimation.spring.finalPosition = resumeLsn;
                                    pendingAnimation.pendingPosition = Float.MAX_VALUE;
                                }
                                pendingAnimation.value = (float) pendingAnimation.spring.finalPosition;
                                pendingAnimation.velocity = 0.0F;
                                pendingAnimation.endRequested = false;
                                hasBatchSize = true;
                            } else {
                                SpringModel snapshot = pendingAnimation.spring;
                                float ownerId = pendingAnimation.value;
                                float space = pendingAnimation.velocity;
                                // With a pending position, the step is split: half the time toward
                                // the old final position, then the pending value becomes the final
                                // position and the second half continues from the half-way state.
                                if (resumeLsn != Float.MAX_VALUE) {
                                    long useCache = txId / 2L;
                                    MotionState checksum = snapshot.update(ownerId, space, useCache);
                                    SpringModel stateFlags = pendingAnimation.spring;
                                    stateFlags.finalPosition = pendingAnimation.pendingPosition;
                                    pendingAnimation.pendingPosition = Float.MAX_VALUE;
                                    MotionState schema = stateFlags.update(checksum.value, checksum.velocity, useCache);
                                    pendingAnimation.value = schema.value;
                                    pendingAnimation.velocity = schema.velocity;
                                } else {
                                    MotionState template = snapshot.update(ownerId, space, txId);
                                    pendingAnimation.value = template.value;
                                    pendingAnimation.velocity = template.velocity;
                                }
                                pendingAnimation.value = Math.max(pendingAnimation.value, pendingAnimation.minValue);
                                pendingAnimation.value = Math.min(pendingAnimation.value, pendingAnimation.maxValue);
                                float cdcStatus = pendingAnimation.velocity;
                                SpringModel compressionLevel = pendingAnimation.spring;
                                // The animation finishes only when both speed and distance to the
                                // final position are under the spring's thresholds; it then snaps
                                // exactly to the final position.
                                if (Math.abs(cdcStatus) < compressionLevel.velocityThreshold
                                        && Math.abs(pendingAnimation.value - (float) compressionLevel.finalPosition) < compressionLevel.valueThreshold
                                ) {
                                    pendingAnimation.value = (float) pendingAnimation.spring.finalPosition;
                                    pendingAnimation.velocity = 0.0F;
                                    hasBatchSize = true;
                                } else {
                                    hasBatchSize = false;
                                }
                            }
                            pendingAnimation.value = Math.min(pendingAnimation.value, pendingAnimation.maxValue);
                            pendingAnimation.value = Math.max(pendingAnimation.value, pendingAnimation.minValue);
                            pendingAnimation.setPropertyValue(pendingAnimation.value);
                            // On finish the animation stops, leaves the delayed-start map and has
                            // its callback slot set to null with listDirty raised, instead of
                            // being removed, so the outer index loop stays valid.
                            if (hasBatchSize) {
                                ArrayList limitColumns = pendingAnimation.endListeners;
                                pendingAnimation.running = false;
                                AnimationFrameHandler frameHandler = SpringAnimator.getFrameHandler();
                                frameHandler.delayedStartTimes.remove(pendingAnimation);
                                ArrayList handlerCallbacks = frameHandler.callbacks;
                                int position = handlerCallbacks.indexOf(pendingAnimation);
                                if (position >= 0) {
                                    handlerCallbacks.set(position, null);
                                    frameHandler.listDirty = true;
                                }
                                // Resetting to 0 makes a restarted animation take the first-frame
                                // path again.
                                pendingAnimation.lastFrameTime = 0L;
                                pendingAnimation.startValueIsSet = false;
                                for (int ui = 0; ui < limitColumns.size(); ui++) {
                                    if (limitColumns.get(ui) != null) {
                                        SeekEndListener listener = (SeekEndListener) limitColumns.get(ui);
                                        float clampedLimit = pendingAnimation.value;
                                        TransitionSeeker spec = listener.controller;
                                        TransitionEvent endEvent = TransitionEvent.END;
                                        TransitionGroup transition = spec.transition;
                                        // A final value below 1.0 moves the transition to its
                                        // total duration, runs endAction, clears pendingItems and
                                        // sends END to the first child's saved cloneParent, which
                                        // is detached first; otherwise END is sent on the
                                        // transition itself.
                                        if (clampedLimit < 1.0F) {
                                            long stub = transition.totalDuration;
                                            TransitionNode start = transition.getChild(0);
                                            TransitionNode end = start.cloneParent;
                                            start.cloneParent = null;
                                            transition.setPlayTime(-1L, spec.currentPlayTime);
                                            transition.setPlayTime(stub, -1L);
                                            spec.currentPlayTime = stub;
                                            Runnable endAction = spec.endAction;
                                            if (endAction != null) {
                                                endAction.run();
                                            }
                                            transition.pendingItems.clear();
                                            if (end != null) {
                                                end.notifyListeners(end, endEvent, true);
                                            }
                                        } else {
                                            transition.notifyListeners(transition, endEvent, false);
                                        }
                                    }
                                }
                                // Listener slots left null are removed from the end backwards, so
                                // removals do not shift the indexes still to visit.
                                for (int vi = limitColumns.size() - 1; vi >= 0; vi--) {
                                    if (limitColumns.get(vi) == null) {
                                        limitColumns.remove(vi);
                                    }
                                }
                            }
                        }
                    }
                    // Null slots are compacted once per frame, walking backwards for the same
                    // reason as above.
                    if (scheduler.listDirty) {
                        int vi = pendingList.size() - 1;
                        for (; vi >= 0; vi--) {
                            if (pendingList.get(vi) == null) {
                                pendingList.remove(vi);
                            }
                        }
                        // With no animations left, the duration-scale listener is unregistered and
                        // dropped, but only on API 33 and later, where that platform call exists.
                        if (pendingList.size() == 0
                                && Build.VERSION.SDK_INT >= 33) {
                            ListenerHolder retryHandler = scheduler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) retryHandler.listener);
                            retryHandler.listener = null;
                        }
                        scheduler.listDirty = false;
                    }
                    // The next frame is requested only while animations remain, so the loop stops
                    // by itself once all have finished.
                    if (pendingList.size() > 0) {
                        FrameScheduler backend = scheduler.frameScheduler;
                        DispatchRunnable3 activityManager = scheduler.frameRunnable;
                        Choreographer systemUiManager = (Choreographer) backend.choreographer;
                        FrameCallbackAdapter checker = new FrameCallbackAdapter(activityManager, 0);
                        systemUiManager.postFrameCallback(checker);
                    }
                }
                case 7 -> {
                    Throwable cause = (Throwable) target;
                    // Mode 7 rethrows a failure on the thread this runs on; an OutOfMemoryError
                    // becomes a new one with a hint about query size and the original as cause,
                    // anything else is wrapped in RuntimeException.
                    if (cause instanceof OutOfMemoryError) {
                        OutOfMemoryError error = new OutOfMemoryError("Firestore (26.6.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        error.initCause(cause);
                        throw error;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (26.6.0).", cause);
                }
                case 8 -> {
                    TaggedHolder scheduledWrapper = (TaggedHolder) target;
                    ((WorkQueue) scheduledWrapper.tertiary).assertActive();
                    // The wrapped task runs only if its future is still set, and the future is
                    // cleared before the task runs; a future already cleared means the task does
                    // not run.
                    if ((ScheduledFuture) scheduledWrapper.secondary != null) {
                        scheduledWrapper.clearScheduledFuture();
                        ((Runnable) scheduledWrapper.primary).run();
                    }
                }
                case 9 -> {
                    ScreenMetrics metrics = (ScreenMetrics) target;
                    // The nested synchronized block uses the same lock and is reentrant, so it
                    // does not block.
                    synchronized (metrics.lock) {
                        if (!metrics.closed) {
                            // Each call counts one pending item down; reaching exactly 0
                            // completes, and going below 0 records an IllegalStateException as the
                            // failure instead; once closed, nothing changes.
                            metrics.pendingCount -= 1L;
                            if (metrics.pendingCount <= 0L) {
                                if (metrics.pendingCount < 0L) {
                                    IllegalStateException exception = new IllegalStateException();
                                    synchronized (metrics.lock) {
                                        metrics.failure = exception;
                                    }
                                } else {
                                    metrics.complete();
                                }
                            }
                        }
                    }
                }
                case 10 -> {
                    ReceiverRegistration registration = (ReceiverRegistration) target;
                    ((Context) registration.context).unregisterReceiver((StateReceiver) registration.receiver);
                }
                case 11 ->
                        {
                            StateReceiver receiver = (StateReceiver) target;
                            // The change is forwarded only while the receiver's config is enabled.
                            if (receiver.config.enabled) {
                                receiver.owner.target.handleChange(3, false);
                            }
                        }
                case 12 -> ((BroadcastReceiver.PendingResult) target).finish();
                case 13 -> CoroutineScopeKt.cancel(((RecorderSession) target).scope, null);
                case 14 -> {
                    Cache2 audioSource = (Cache2) target;
                    // Only a result of 1 stops the source, after setting state 1; a result of 2
                    // logs that the source is released, and any other result does nothing.
                    int stateFlags = CommonUtils.decrementNonZero(audioSource.state);
                    if (stateFlags != 1) {
                        if (stateFlags == 2) {
                            CameraLog.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        }
                    } else {
                        audioSource.setState(1);
                        audioSource.stopInternal();
                    }
                }
                case 15 ->
                        {
                            Holder2 scheduler = (Holder2) target;
                            // getClass() here only throws NullPointerException when the target is
                            // null.
                            scheduler.getClass();
                        }
                case 16 -> {
                    LooperDispatcher underlyingDispatcher = (LooperDispatcher) target;
                    // The event is posted only when this runs on the dispatcher's own thread.
                    if (Thread.currentThread() == underlyingDispatcher.thread) {
                        underlyingDispatcher.post(-1, new EventPayload(16));
                    }
                }
                case 17 -> {
                    CaptureRequestHolder meteredShape = (CaptureRequestHolder) target;
                    PendingCaptureTask clock = meteredShape.pendingTask;
                    if (clock != null) {
                        CompletionState cache = (CompletionState) clock.state;
                        // A pending task is cancelled only if it is neither cancelled nor done,
                        // while the request is cleared in every case.
                        if (!cache.cancelled && !cache.done) {
                            clock.cancel();
                        }
                    }
                    meteredShape.request = null;
                }
                case 18 ->
                        ((CSSPlatformTransitionsManager) target).invalidate();
                case 19 -> CoroutineScopeKt.cancel(((CaptureSession) target).scope, null);
                case 20 -> {
                    RecordingMediator mediator = (RecordingMediator) target;
                    CoroutineLauncher.launch(new MediatorAction(mediator, null, 3));
                }
                case 21 -> {
                    CaptureProcessor processor = (CaptureProcessor) target;
                    CaptureProcessingRequest request = (CaptureProcessingRequest) ((RenderCallback3) processor.callbackHolder).request;
                    // With no request attached, the start callback is skipped without logging.
                    if (request != null) {
                        CameraLog.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId);
                        request.callback.onCaptureStarted();
                    }
                }
                case 22 ->
                        ((CarouselLayoutManager) target).notifyItemSizeChanged();
                case 23 -> {
                    FocusScope manager = (FocusScope) target;
                    // Cleared first, so a restore scheduled during this pass is not lost.
                    manager.restoreScheduled = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    for (FocusRegionView expiredRegion : (ArrayList<FocusRegionView>) manager.regions()) {
                        // Regions whose restore window has passed lose both their pending-restore
                        // and force-visible flags before the refresh.
                        if (expiredRegion.getPendingRestore$app_release()
                                && uptimeMillis > expiredRegion.getPendingRestoreUntil$app_release()) {
                            expiredRegion.setPendingRestore$app_release(false);
                            expiredRegion.setForceVisible$app_release(false);
                        }
                    }
                    manager.refresh();
                    for (FocusRegionView pendingRegion : (ArrayList<FocusRegionView>) manager.regions()) {
                        // Only a region with a pending restore that is also ready is tried, and a
                        // region without a target view is skipped.
                        if (!pendingRegion.getPendingRestore$app_release() || !pendingRegion.ready) {
                            continue;
                        }
                        // The region's entry target: its last focused view, its preferred tag,
                        // else its first focusable view.
                        View anchor = pendingRegion.resolveFocusTarget();
                        if (anchor == null) {
                            continue;
                        }
                        boolean hasFocus = anchor.isFocused();
                        pendingRegion.setPendingRestore$app_release(false);
                        // The pending flag is cleared before the request and set back if focus is
                        // refused, so a later pass retries.
                        if (!anchor.requestFocus()) {
                            pendingRegion.setPendingRestore$app_release(true);
                        } else if (hasFocus) {
                            anchor.requestRectangleOnScreen(new Rect(0, 0, anchor.getWidth(), anchor.getHeight()), true);
                        }
                        // After the first region is tried, the pass ends and the neighbor step
                        // below does not run.
                        return;
                    }
                    if (manager.hasPendingFocus()) {
                        PendingNeighbor entry = manager.pendingNeighbor;
                        if (entry != null) {
                            FocusRegionView storedRegion = (FocusRegionView) ((WeakReference) entry.regionRef).get();
                            // The saved neighbor request still holds only if its region is alive,
                            // is the current region with the same generation, its anchor is the
                            // current view, and it has not expired.
                            boolean restoreValid = storedRegion != null
                                    && storedRegion == manager.currentRegion()
                                    && storedRegion.getGeneration$app_release() == entry.generation
                                    && ((WeakReference) entry.anchorRef).get() == manager.currentView()
                                    && SystemClock.uptimeMillis() <= entry.expiresAt;
                            if (!restoreValid) {
                                manager.pendingNeighbor = null;
                                // An invalid request is dropped and the break leaves the switch.
                                break;
                            }
                            FocusRegionView fallbackRegion = manager.findNeighbor((NeighborQuery) entry.targetKey);
                            if (fallbackRegion != null) {
                                View fallbackView = fallbackRegion.resolveFocusTarget();
                                if (fallbackView != null) {
                                    manager.pendingNeighbor = null;
                                    // The request is kept when no neighbor or target is found, so
                                    // it can be retried until it expires; 33 and 130 are
                                    // View.FOCUS_UP and View.FOCUS_DOWN.
                                    fallbackView.requestFocus(entry.backward ? 33 : 130);
                                }
                            }
                        }
                    }
                }
                case 24 -> {
                    PopupMenuDialog selectionPresenter = (PopupMenuDialog) target;
                    int expectedSelection = selectionPresenter.initialSelection;
                    MenuListView targetListView = selectionPresenter.listView;
                    // Header rows count as list positions, so an initial selection of 5 with 1
                    // header is row 6; it is selected only if row 6 is beyond the last visible
                    // row.
                    int adjustedPosition = expectedSelection + targetListView.getHeaderViewsCount();
                    if (adjustedPosition > targetListView.getLastVisiblePosition()) {
                        targetListView.setSelection(adjustedPosition);
                    }
                }
                case 25 ->
                        com.norverix.seeclap.categorymenu.CategoryMenuModule.forwardInvalidate((com.norverix.seeclap.categorymenu.CategoryMenuModule) target);
                case 26 -> {
                    PendingRunnableHolder handler = (PendingRunnableHolder) target;
                    Runnable retry = handler.pending;
                    if (retry != null) {
                        // The pending runnable runs once and is cleared after it returns; if it
                        // throws, it stays set.
                        retry.run();
                        handler.pending = null;
                    }
                }
                case 27 -> DeferredRefresh.execute((DeferredRefresh) target);
                case 28 -> ((PeriodicChecker) target).check();
                default -> {
                    EventReporter dispatchRunnableLike = (EventReporter) target;
                    // The event is sent before the listeners are released.
                    dispatchRunnableLike.sendEvent(dispatchRunnableLike.currentEventTime(), 1028, new EventPayload(8));
                    dispatchRunnableLike.listeners.release();
                }
            }
        } catch (Throwable t) {
            // The throw only satisfies the compiler; rethrowUnchecked never returns.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is even
        // when checked.
        throw (T) thrown;
    }
}
