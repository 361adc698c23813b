/*
 * Overlays a host's React children on the preview interior of the focused card of the rail that
 * railID names in PreviewRegistry.rails. Attaching registers a weak reference in
 * PreviewRegistry.hosts and starts layout and scroll observing while there are children. Detaching
 * or dispose undoes both and hides the preview. updatePreviewLayout checks visibility and that the
 * rail's live focus matches focusEpoch, bindingKey and itemKey. It then places and clips
 * contentContainer by hand over the interior's screen bounds. hidePreview mutes and stops any
 * players inside the subtree and fires onPreviewInvalidated once per shown preview, using the
 * previewPending flag that both methods share.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Shows its React children over the preview interior of the focused item of a rail, clipped to the
 * interior's visible bounds, and reports "onPreviewInvalidated" when a shown preview is hidden.
 */
public final class PreviewHostView extends FrameLayout {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final ThemedReactContext reactContext;
    /**
     * Key used to look up the rail in PreviewRegistry.rails; the empty default simply finds
     * whatever is stored under that key.
     */
    public String railID;
    /**
     * Together with bindingKey and itemKey, passed to the rail's live focus to confirm this host
     * still belongs to the focused item; starts at -1.
     */
    public long focusEpoch;
    public String itemKey;
    public String bindingKey;
    public boolean previewEnabled;
    public final FrameLayout reactChildren;
    /**
     * Reused on every layout pass to hold the visible part of the interior in the interior's own
     * coordinates.
     */
    public final android.graphics.Rect previewClipRect = new android.graphics.Rect();
    public final FrameLayout contentContainer;
    /**
     * Weak keys let removed SurfaceViews be collected; a view present here has already had its
     * z-order changed.
     */
    public final WeakHashMap<View, Boolean> surfaceViews = new WeakHashMap<>();
    /**
     * Player views already muted; once a view is in this map, later walks skip it and its
     * descendants.
     */
    public final WeakHashMap<View, Boolean> mutedViews = new WeakHashMap<>();
    public final BadgeOverlayView badgeOverlay;
    public final GlobalLayoutListener layoutListener;
    public final ScrollChangedListener scrollListener;

    /**
     * Mirrors whether the two listeners are registered, so setObserving never adds or removes them
     * twice.
     */
    public boolean observing;
    public PreviewView hostedPreview;
    /**
     * True from the moment a preview is shown until hidePreview reports its invalidation.
     */
    public boolean previewPending;
    /**
     * Scratch arrays for screen locations, reused to avoid allocating on each layout or scroll
     * callback.
     */
    public final int[] previewLocation = new int[2];
    public final int[] hostLocation = new int[2];
    public final Rect previewRect = new Rect();

    // ── Lifecycle ────────────────────────────────────────────────────────────

    public PreviewHostView(ThemedReactContext context) {
        super(context);
        reactContext = context;
        reactChildren = new FrameLayout(context);
        railID = "";
        focusEpoch = -1L;
        bindingKey = "";
        previewEnabled = true;
        contentContainer = new FrameLayout(context);
        badgeOverlay = new BadgeOverlayView(this, context, 0);
        layoutListener =
                new GlobalLayoutListener(this, 0);
        scrollListener =
                new ScrollChangedListener(this);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setClipChildren(false);
        contentContainer.setClipChildren(true);
        contentContainer.setClipToOutline(true);
        contentContainer.setOutlineProvider(new PreviewHostOutlineProvider(this));
        contentContainer.setVisibility(INVISIBLE);
        contentContainer.addView(reactChildren, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentContainer.addView(badgeOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The container is added with zero size; its real bounds come only from the manual measure
        // and layout in updatePreviewLayout.
        addView(contentContainer, new LayoutParams(0, 0));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skips FrameLayout's own child layout, so the container is never positioned by the usual
        // pass and keeps the bounds set in updatePreviewLayout.
        updatePreviewLayout();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateObserving();
        // Any older entry for this view is removed before adding, so repeated attaches leave
        // exactly one weak reference in the registry.
        CollectionUtil.removeIf(
                PreviewRegistry.hosts,
                (ref) -> ref.get() == PreviewHostView.this);
        PreviewRegistry.hosts.add(new WeakReference<>(this));
        updatePreviewLayout();
    }

    @Override
    public final void onDetachedFromWindow() {
        setObserving(false);
        CollectionUtil.removeIf(
                PreviewRegistry.hosts,
                (ref) -> ref.get() == PreviewHostView.this);
        hidePreview();
        super.onDetachedFromWindow();
    }

    /**
     * Does the same cleanup as detaching, without the framework detach call, for hosts that are
     * dropped while still attached.
     */
    public final void dispose() {
        setObserving(false);
        CollectionUtil.removeIf(
                PreviewRegistry.hosts,
                (ref) -> ref.get() == PreviewHostView.this);
        hidePreview();
    }

    // ── Props ────────────────────────────────────────────────────────────────

    public final void setRailID(String railID) {
        this.railID = railID;
    }

    public final String getRailID() {
        return railID;
    }

    public final void setFocusEpoch(long focusEpoch) {
        this.focusEpoch = focusEpoch;
    }

    public final long getFocusEpoch() {
        return focusEpoch;
    }

    public final void setBindingKey(String bindingKey) {
        this.bindingKey = bindingKey;
    }

    public final String getBindingKey() {
        return bindingKey;
    }

    public final void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public final String getItemKey() {
        return itemKey;
    }

    public final void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public final boolean getPreviewEnabled() {
        return previewEnabled;
    }

    public final FrameLayout getReactChildren() {
        return reactChildren;
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    private void setObserving(boolean shouldObserve) {
        // Returning early on no change keeps listener registration balanced.
        if (observing == shouldObserve) return;
        observing = shouldObserve;

        if (observing) {
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        } else {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    // ── Preview ──────────────────────────────────────────────────────────────

    public final void updatePreviewLayout() {
        // With no children there is nothing to show; the hide runs only if a preview was shown, so
        // the invalidation event is still sent.
        if ((((ViewGroup) reactChildren).getChildCount()) == 0) {
            if (previewPending) {
                hidePreview();
            }
            return;
        }
        // Find the focused item view of this rail.
        final Reference<?> railRef = (WeakReference<?>) PreviewRegistry.rails.get(railID);
        // A missing entry or a collected weak reference gives a null rail, which falls into the
        // hide branch below.
        final FocusRailView rail =
                ((railRef == null) ? null : (FocusRailView) railRef.get());
        final PreviewView focusedView = (rail != null) ? rail.getVisibleFocusedCard() : null;

        // Any failing check hides the overlay: the host or the interior hidden anywhere up its
        // parent chain, previews turned off, or no visible focused card.
        if (!isAttachedToWindow() ||
                !isShown() ||
                !previewEnabled ||
                (focusedView == null) ||
                !isVisibleToUser(this) ||
                !(isVisibleToUser(focusedView.getPreviewInterior()))) {
            hidePreview();
            return;
        }

        // Verify this preview is for the focused item.
        if (!(rail.getLiveFocus$app_release().matches(
                focusEpoch, bindingKey, itemKey))) {
            hidePreview();
            return;
        }

        final View interior = focusedView.getPreviewInterior();

        // getGlobalVisibleRect returns false when no part of the interior is visible, which leads
        // to the hide at the end.
        if (interior.getGlobalVisibleRect(previewRect)) {
            // Clear old preview's hosted flag.
            if ((hostedPreview !=
                    focusedView) &&
                    (hostedPreview != null)) {
                hostedPreview.setPreviewBadgesHosted(false);
            }
            hostedPreview = focusedView;
            hostedPreview.setPreviewBadgesHosted(true);

            // Position at the preview interior's screen bounds.
            if (((interior.getWidth()) <= 0) ||
                    (interior.getHeight() <= 0)) {
                hidePreview();
                return;
            }
            interior.getLocationOnScreen(previewLocation);
            this.getLocationOnScreen(hostLocation);
            // Screen positions are turned into host-local offsets: an interior at screen (300,
            // 500) with the host at (100, 200) places the container at (200, 300).
            final int localLeft = (previewLocation[0] - hostLocation[0]);
            final int localTop = ((previewLocation[1])
                    - (hostLocation[1]));
            final int width = interior.getWidth();
            final int height = interior.getHeight();

            // Clip to the visible part of the interior, converted from global
            // coordinates to the interior's local coordinates.
            final int maskLeft =
                    previewRect.left -
                            previewLocation[0];
            final int maskTop =
                    previewRect.top -
                            previewLocation[1];
            final int maskRight =
                    previewRect.right -
                            previewLocation[0];
            final int maskBottom =
                    previewRect.bottom -
                            previewLocation[1];
            previewClipRect.set(maskLeft, maskTop, maskRight, maskBottom);
            final View cc = contentContainer;
            // Clip bounds are reset only when they differ, so unchanged passes do not set them
            // again.
            if (!(Objects.equals(cc.getClipBounds(), previewClipRect))) {
                cc.setClipBounds(previewClipRect);
            }

            // Re-layout the container when geometry changed or layout is pending.
            if ((((((cc.getLeft() != localLeft) ||
                    (cc.getTop() != localTop)) ||
                    (cc.getWidth() != width)) ||
                    (cc.getHeight() !=
                            height)) ||
                    cc.isLayoutRequested())) {
                // Measure exactly to the preview interior's size.
                cc.measure(
                        View.MeasureSpec.makeMeasureSpec(
                                Math.max(0, width), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                                Math.max(0, height), View.MeasureSpec.EXACTLY));
                // Laid out in host coordinates at the computed offset; the outline is recomputed
                // because the outline provider depends on the container's new size.
                cc.layout(localLeft, localTop, (localLeft + width), (localTop + height));
                cc.invalidateOutline();
            }

            // Explicitly layout each child view to fill the entire container.
            final int itemCount = reactChildren.getChildCount();
            // Each child is forced to exactly the interior's size at the container's origin,
            // re-laid only when its bounds differ or it has a pending layout request.
            for (int index = 0; (index < itemCount); index++) {
                final View child = reactChildren.getChildAt(index);
                if ((((((child.getLeft() != 0) ||
                        (child.getTop() != 0)) ||
                        (child.getWidth() !=
                                width)) ||
                        (child.getHeight() != height)) ||
                        child.isLayoutRequested())) {
                    child.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                    Math.max(0, width), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(
                                    Math.max(0, height), View.MeasureSpec.EXACTLY));
                    child.layout(0, 0, width, height);
                }
            }

            // The badge overlay is redrawn, the container is shown and marked pending, and any
            // SurfaceViews added since the last pass get their z-order changed.
            badgeOverlay.invalidate();
            cc.setVisibility(VISIBLE);
            previewPending = true;
            setSurfaceZOrderRecursive(reactChildren);
            return;
        }

        hidePreview();
    }

    /**
     * Can be called repeatedly; the event below fires only on the first call after a preview was
     * shown.
     */
    public final void hidePreview() {
        contentContainer.setVisibility(INVISIBLE);
        if (hostedPreview != null) {
            hostedPreview.setPreviewBadgesHosted(false);
        }
        hostedPreview = null;
        muteAndReleaseViews(reactChildren);
        if (previewPending) {
            previewPending = false;
            final int viewId = getId();
            final WritableMap eventData = Arguments.createMap();
            eventData.putString("bindingKey", bindingKey);
            // WritableMap has no long setter, so the epoch is sent as a double.
            eventData.putDouble("focusEpoch", (double) focusEpoch);
            EventDispatcher3.dispatch(reactContext, viewId, "onPreviewInvalidated", eventData);
        }
    }

    /**
     * Turns off on-top and media-overlay z-ordering for every SurfaceView within the subtree.
     * Tracks already-processed views so each is changed once.
     */
    public final void setSurfaceZOrderRecursive(View view) {
        // put returns null only the first time a view is added, so each SurfaceView's z-order is
        // changed at most once.
        if (((view instanceof SurfaceView) &&
                (surfaceViews.put(view, Boolean.TRUE) == null))) {
            ((SurfaceView) view).setZOrderOnTop(false);
            ((SurfaceView) view).setZOrderMediaOverlay(false);
        }
        if (!(view instanceof ViewGroup)) return;
        int index = 0;
        for (int childCount = ((ViewGroup) view).getChildCount();
                index < childCount;
                index = (index + 1)) {
            setSurfaceZOrderRecursive(((ViewGroup) view).getChildAt(index));
        }
    }

    /**
     * Walks the view tree to find VideoPlayerView2 instances, silences and stops their players,
     * and posts a follow-up task to the main thread. A player view that was already handled
     * ends the walk of its branch.
     */
    public final void muteAndReleaseViews(View view) {
        if (view instanceof VideoPlayerView2) {
            // A player view seen before returns here, so its subtree is not walked again.
            if (mutedViews.put(view, Boolean.TRUE) != null) {
                return;
            }
            ((VideoPlayerView2) view).setMuteCommand(Boolean.TRUE);
            // The player is muted, paused, has its scrub request cancelled and its prefetch
            // released, and is then stopped; the player reference is read again after those calls.
            final ExoPlayer playerController = ((VideoPlayerView2) view).player;
            if (playerController != null) {
                playerController.setVolume(0.0F);
            }
            ((VideoPlayerView2) view).pause();
            ((VideoPlayerView2) view).cancelScrubRequest();
            ((VideoPlayerView2) view).releasePrefetch();
            final ExoPlayer controller = ((VideoPlayerView2) view).player;
            if (controller != null) {
                controller.stop();
            }
            // The posted runnable runs on the main looper only after this walk and the current
            // callback have finished.
            MAIN_HANDLER.post(new ScrubRunnable((VideoPlayerView2) view, 7));
        }
        if (!(view instanceof ViewGroup)) return;
        int index = 0;
        for (int childCount = ((ViewGroup) view).getChildCount();
                index < childCount;
                index = (index + 1)) {
            muteAndReleaseViews(((ViewGroup) view).getChildAt(index));
        }
    }

    public final void updateObserving() {
        // Listeners stay registered only while attached and holding children; otherwise there is
        // no preview to keep in place.
        setObserving((isAttachedToWindow() && ((ViewGroup) reactChildren).getChildCount() > 0));
    }

    /**
     * Walks from the view up through each View ancestor; any ancestor that is not VISIBLE or has
     * alpha at or below 0.01 makes the view count as hidden.
     */
    public static boolean isVisibleToUser(View view) {
        if (view.getWindowVisibility() != View.VISIBLE) return false;
        View current = view;
        while (current != null) {
            if ((current.getVisibility() != VISIBLE) ||
                    (current.getAlpha() <= 0.01F)) {
                return false;
            }
            final ViewParent parent = current.getParent();
            current = ((parent instanceof View) ? ((View) parent) : null);
        }
        return true;
    }
}
