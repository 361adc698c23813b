/*
 * Starts one back transition over an activity's content frame. Under the TransitionState lock it
 * checks that the pending entry still matches transitionId and expectedToken; it then finds the
 * backdrop registered for sceneId and its scene, leases the backdrop's large bitmap, and draws the
 * visible scene into a downscaled bitmap. A second locked check claims the entry as "expanding",
 * after which the transition is published in PlaylistBackTransition's statics, a full-screen
 * TransitionView is added and three delayed tasks are posted.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransitionStarter implements Runnable {
    public final String $assetVersion;
    public final Activity $currentActivity;
    public final long $durationMs;
    /**
     * Must not be null: run unboxes it to compare with the pending entry's token.
     */
    public final Long $expectedToken;
    public final String $label;
    /**
     * Gets "cancelled" when the pending entry no longer matches; otherwise it is handed to
     * resolveAvailability or stored as the active resultCallback.
     */
    public final Function1 $onDone;
    public final String $presentation;
    public final String $sceneId;
    public final long $startTimeMs;
    public final String $transitionId;

    // region Constructors
    public TransitionStarter(String transitionId, Long expectedToken, Function1 onDone, Activity currentActivity, String sceneId, String assetVersion, String presentation, long durationMs, String label, long startTimeMs) {
        this.$transitionId = transitionId;
        this.$expectedToken = expectedToken;
        this.$onDone = onDone;
        this.$currentActivity = currentActivity;
        this.$sceneId = sceneId;
        this.$assetVersion = assetVersion;
        this.$presentation = presentation;
        this.$durationMs = durationMs;
        this.$label = label;
        this.$startTimeMs = startTimeMs;
    }
    // endregion

    // region Methods
    @Override
    public final void run() {
        String transitionId = this.$transitionId;
        Long expectedToken = this.$expectedToken;
        Function1 onDone = this.$onDone;
        Activity activity = this.$currentActivity;
        String sceneId = this.$sceneId;
        String assetVersion = this.$assetVersion;
        String presentation = this.$presentation;
        long durationMs = this.$durationMs;
        String label = this.$label;
        long startTimeMs = this.$startTimeMs;

        PlaylistBackTransition.flushTimeouts();

        // The transition must still be the current pending one.
        TransitionState logger2 = PlaylistBackTransition.transitionState;
        long token = expectedToken;
        boolean pending;
        synchronized (logger2) {
            logger2.advanceClock(logger2.clock.invoke());
            PendingEntry pendingEntry = logger2.pending;
            // All four must match; another id, another token or any phase but "pending" makes this
            // run stale.
            pending = pendingEntry != null
                    && pendingEntry.id.equals(transitionId)
                    && pendingEntry.token == token
                    && pendingEntry.phase.equals("pending");
        }
        if (!pending) {
            PlaylistBackTransition.flushTimeouts();
            onDone.invoke("cancelled");
            return;
        }

        // android.R.id.content is the activity's content frame; the TransitionView is later added
        // to it and its size bounds the snapshot.
        ViewGroup viewGroup = activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
        Reference backdropRef = (WeakReference) BackdropRegistry.viewsBySourceId.get(sceneId);
        ImageBackdropView backdrop;
        if (backdropRef == null || (backdrop = (ImageBackdropView) backdropRef.get()) == null || !backdrop.isAttachedToWindow()) {
            backdrop = null;
        }
        TransitionSceneView scene;
        if (backdrop != null) {
            String backdropSceneId = backdrop.getSceneId();
            backdropSceneId.getClass();
            // The scene is looked up by the backdrop's scene id, not by sceneId.
            Reference sceneRef = (WeakReference) SceneRegistry.scenes.get(backdropSceneId);
            if (sceneRef == null || (scene = (TransitionSceneView) sceneRef.get()) == null || !scene.isAttachedToWindow()) {
                scene = null;
            }
        } else {
            scene = null;
        }
        // Any one condition sends the request to resolveAvailability before anything is taken: an
        // unusable activity or frame, a missing backdrop or scene, another asset generation, an
        // ineligible backdrop, or hasVisibleContent true for the frame.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !activity.hasWindowFocus() || viewGroup == null || !viewGroup.isAttachedToWindow() || viewGroup.getWidth() <= 0 || viewGroup.getHeight() <= 0 || backdrop == null || scene == null || !ObjectEquality.areEqual(backdrop.getAssetGeneration(), assetVersion) || !backdrop.getPreparationEligible() || !backdrop.getDisplayEligible() || PlaylistBackTransition.hasVisibleContent(viewGroup)) {
            PlaylistBackTransition.resolveAvailability(transitionId, onDone);
            return;
        }

        // Take a reference on the large image of the backdrop.
        Handler cacheHandler = DecodeTracker.mainHandler;
        DecodeRequest large = backdrop.getLarge();
        ResourceHandle lease = null;
        // Only one large lease may exist at once: largeLeased must be clear, and the request must
        // be active and marked large.
        if (large != null && large.active && large.large && !DecodeTracker.largeLeased) {
            Bitmap largeBitmap = large.bitmap;
            if (largeBitmap != null && !largeBitmap.isRecycled() && !largeBitmap.hasAlpha()) {
                MemoryLedger refTable = DecodeTracker.memoryCache;
                String key = large.key;
                boolean referenced = false;
                // The ledger entry must already exist for the key; its refCount rises under the
                // ledger lock, and only then are useCount and largeLeased updated.
                synchronized (refTable) {
                    DecodeAllocation refEntry = (DecodeAllocation) refTable.entries.get(key);
                    if (refEntry != null) {
                        refEntry.refCount++;
                        referenced = true;
                    }
                }
                if (referenced) {
                    large.useCount++;
                    DecodeTracker.largeLeased = true;
                    lease = new ResourceHandle(20, large, largeBitmap);
                }
            }
        }

        // No lease means no image to animate from, so the request goes to resolveAvailability.
        if (lease == null) {
            PlaylistBackTransition.resolveAvailability(transitionId, onDone);
            return;
        }

        // Snapshot the visible part of the scene.
        TransitionSnapshot data = null;
        // Both views must be attached, shown and not fully transparent, or data stays null and the
        // lease is released below.
        if (scene.isAttachedToWindow() && backdrop.isAttachedToWindow() && scene.isShown() && backdrop.isShown() && !(backdrop.getAlpha() <= 0.0f) && !(scene.getAlpha() <= 0.0f)) {
            // Walk up from the backdrop to the scene; every view on the way must be visible.
            View view = backdrop;
            while (view != null && view != scene && !(view.getAlpha() <= 0.0f)) {
                ViewParent viewParent = view.getParent();
                view = viewParent instanceof View ? (View) viewParent : null;
            }
            capture:
            {
                // The walk stopped on a transparent view or ran past the root without meeting the
                // scene.
                if (view != scene) {
                    break capture;
                }
                // A null matrix for either view ends the capture; rectF becomes the backdrop's
                // bounds mapped through backdropMatrix.
                Matrix backdropMatrix = ViewMatrix.between(backdrop, viewGroup);
                if (backdropMatrix == null) {
                    break capture;
                }
                Matrix sceneMatrix = ViewMatrix.between(scene, viewGroup);
                if (sceneMatrix == null) {
                    break capture;
                }
                RectF rectF = new RectF(0.0f, 0.0f, backdrop.getWidth(), backdrop.getHeight());
                backdropMatrix.mapRect(rectF);
                double left = rectF.left;
                double top = rectF.top;
                double right = rectF.right;
                double bottom = rectF.bottom;
                double decorWidth = viewGroup.getWidth();
                double decorHeight = viewGroup.getHeight();
                List edges = ArrayUtils3.listOf(new Double[] {left, top, right, bottom});
                // Math.abs(x) <= Double.MAX_VALUE is false for NaN and both infinities, so any
                // non-finite edge clears finite.
                boolean finite = true;
                Iterator iterator = edges.iterator();
                while (iterator.hasNext()) {
                    if (!(Math.abs(((Number) iterator.next()).doubleValue()) <= Double.MAX_VALUE)) {
                        finite = false;
                        break;
                    }
                }
                ScaleTransform fit = null;
                if (finite) {
                    double boundsWidth = right - left;
                    // Empty or inverted bounds, or a frame without a finite positive size, leave
                    // fit null.
                    if (boundsWidth > 0.0) {
                        double boundsHeight = bottom - top;
                        if (boundsHeight > 0.0 && Math.abs(decorWidth) <= Double.MAX_VALUE && Math.abs(decorHeight) <= Double.MAX_VALUE && !(decorWidth <= 0.0) && !(decorHeight <= 0.0)) {
                            // The larger ratio makes the backdrop cover the frame both ways and
                            // the offsets centre it: bounds 100..300 by 200..300 in a 1080x1920
                            // frame give scale 19.2, offsets 540 - 200*19.2 = -3300 and 960 -
                            // 250*19.2 = -3840.
                            double scale = Math.max(decorWidth / boundsWidth, decorHeight / boundsHeight);
                            fit = new ScaleTransform(scale, decorWidth / 2.0 - (left + right) / 2.0 * scale, decorHeight / 2.0 - (top + bottom) / 2.0 * scale);
                        }
                    }
                }
                if (fit == null) {
                    break capture;
                }
                Rect rect = new Rect();
                if (!scene.getGlobalVisibleRect(rect)) {
                    break capture;
                }
                int[] location = new int[2];
                // Subtracting the frame's window location turns the scene's global visible rect
                // into frame coordinates, which is then clipped to the frame.
                viewGroup.getLocationInWindow(location);
                float offsetX = location[0];
                float offsetY = location[1];
                RectF visibleRect = new RectF(rect.left - offsetX, rect.top - offsetY, rect.right - offsetX, rect.bottom - offsetY);
                if (!visibleRect.intersect(0.0f, 0.0f, viewGroup.getWidth(), viewGroup.getHeight())) {
                    break capture;
                }
                // overlap is the part of the mapped backdrop inside the scene's visible area; a
                // 200x100 backdrop, area 20000, needs at least 19000 of it.
                RectF overlap = new RectF(rectF);
                if (!overlap.intersect(visibleRect)) {
                    break capture;
                }
                // At least 95% of the backdrop must be visible.
                if (overlap.height() * overlap.width() < rectF.height() * rectF.width() * 0.95f) {
                    break capture;
                }
                int ceil = (int) Math.ceil(visibleRect.width());
                int ceil2 = (int) Math.ceil(visibleRect.height());
                BitmapSize size = null;
                if (ceil > 0 && ceil2 > 0) {
                    double pixelWidth = ceil;
                    double pixelHeight = ceil2;
                    // The scale is at most 1 and keeps the longest side within 2048 and
                    // width*height*4 bytes within 8388608: a 2000x2000 visible rect gives 0.72408,
                    // so a 1448x1448 bitmap of 8386816 bytes.
                    double min = Math.min(1.0d, Math.min(2048.0 / Math.max(ceil, ceil2), Math.sqrt(8.388608E06 / (pixelWidth * pixelHeight * 4.0))));
                    int floor = (int) Math.floor(pixelWidth * min);
                    if (floor < 1) {
                        floor = 1;
                    }
                    int floor2 = (int) Math.floor(min * pixelHeight);
                    if (floor2 < 1) {
                        floor2 = 1;
                    }
                    long byteCount = (long) floor * floor2 * 4L;
                    if (byteCount <= 8388608L) {
                        size = new BitmapSize(floor, floor2, byteCount);
                    }
                }
                if (size == null) {
                    break capture;
                }
                Object result;
                // Any allocation failure, OutOfMemoryError included, is caught as a Throwable and
                // yields a null bitmap, ending the capture.
                try {
                    result = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                }
                Bitmap bitmap = (Bitmap) (result instanceof ResultFailure ? null : result);
                if (bitmap == null) {
                    break capture;
                }
                try {
                    Canvas canvas = new Canvas(bitmap);
                    // Frame coordinates are scaled to bitmap pixels and shifted so the visible
                    // rect's corner is the origin; sceneMatrix then places the scene's own
                    // coordinates before it draws.
                    canvas.scale(size.width / visibleRect.width(), size.height / visibleRect.height());
                    canvas.translate(-visibleRect.left, -visibleRect.top);
                    canvas.concat(sceneMatrix);
                    scene.draw(canvas);
                } catch (RuntimeException unused) {
                    bitmap.recycle();
                    break capture;
                }
                WeakReference sceneViewRef = new WeakReference<>(scene);
                WeakReference backdropViewRef = new WeakReference<>(backdrop);
                View focused = viewGroup.findFocus();
                WeakReference focusRef = new WeakReference<>(focused);
                float cornerRadius = backdrop.getCornerRadius();
                // The radius is scaled by mapped width over view width: 16 on a 200-wide view
                // mapped to 400 wide gives 32.
                float scaledCornerRadius = rectF.width() * cornerRadius / backdrop.getWidth();
                double anchorX = backdrop.getAnchorX();
                data = new TransitionSnapshot(bitmap, visibleRect, rectF, fit, sceneViewRef, backdropViewRef, focusRef, scaledCornerRadius, anchorX);
            }
        }

        // Capture failed: release the lease and fall back to resolveAvailability.
        if (data == null) {
            lease.release();
            PlaylistBackTransition.resolveAvailability(transitionId, onDone);
            return;
        }

        // Claim the transition: pending -> expanding.
        TransitionState logger22 = PlaylistBackTransition.transitionState;
        // The entry is rechecked under the lock since it may have changed during capture; once it
        // reads "expanding", another run with this id and token cannot claim it.
        long token2 = expectedToken;
        boolean claimed = false;
        synchronized (logger22) {
            logger22.advanceClock(logger22.clock.invoke());
            PendingEntry pendingEntry2 = logger22.pending;
            if (pendingEntry2 != null
                    && pendingEntry2.id.equals(transitionId)
                    && pendingEntry2.token == token2
                    && pendingEntry2.phase.equals("pending")) {
                pendingEntry2.phase = "expanding";
                claimed = true;
            }
        }
        // Lost the claim: the snapshot bitmap and the lease are both freed before reporting
        // "cancelled".
        if (!claimed) {
            data.bitmap.recycle();
            lease.release();
            PlaylistBackTransition.flushTimeouts();
            onDone.invoke("cancelled");
            return;
        }

        // The activity, id, callback and scene are published on PlaylistBackTransition, views
        // weakly, before the TransitionView is built.
        PlaylistBackTransition.activityRef = new WeakReference(activity);
        PlaylistBackTransition.activeId = transitionId;
        PlaylistBackTransition.resultCallback = onDone;
        PlaylistBackTransition.pendingRef = new WeakReference<>(scene);

        IndexedSupplier clockSource = new IndexedSupplier(10);
        MultiTaskInvoker multiTaskInvoker = new MultiTaskInvoker(transitionId, 10);
        // The lease and snapshot now go to the TransitionView; this method does not release them
        // again.
        TransitionView transitionView = new TransitionView(activity, transitionId, data, lease, presentation, durationMs, label, clockSource, multiTaskInvoker);
        PlaylistBackTransition.transitionView = new WeakReference<>(transitionView);
        try {
            viewGroup.addView(transitionView, new ViewGroup.LayoutParams(-1, -1));
        } catch (RuntimeException unused2) {
            PlaylistBackTransition.transitionState.abort(transitionId, "unavailable");
            PlaylistBackTransition.finishTransition(transitionId, true);
            return;
        }
        // startTimeMs must come from SystemClock.uptimeMillis; time already spent counts against
        // each delay, so with 300 ms elapsed the tasks fire after 510, 9700 and 600 ms, overdue
        // ones at 0.
        long elapsedMs = SystemClock.uptimeMillis() - startTimeMs;
        DelayedTask2 timeoutTask = new DelayedTask2(transitionId, 4);
        Handler handler = PlaylistBackTransition.mainHandler;
        handler.postDelayed(timeoutTask, Math.max(0L, 810L - elapsedMs));
        PlaylistBackTransition.timeoutTask = timeoutTask;
        DelayedTask2 fadeTask = new DelayedTask2(transitionId, 5);
        handler.postDelayed(fadeTask, Math.max(0L, 10000L - elapsedMs));
        PlaylistBackTransition.fadeTask = fadeTask;
        DelayedTask2 cleanupTask = new DelayedTask2(transitionId, 2);
        handler.postDelayed(cleanupTask, Math.max(0L, 900L - elapsedMs));
        PlaylistBackTransition.cleanupTask = cleanupTask;
    }
    // endregion
}
