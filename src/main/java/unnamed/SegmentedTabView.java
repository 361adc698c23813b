/*
 * Draws a magnifying selection indicator over a tab bar whose surface is the parent's first child,
 * and turns touches on that bar into tab gestures. onTouchEvent starts a gesture, runs the press
 * tasks and moves indicatorX while dragging. endGesture reports 'choose' or 'cancel' to React as
 * onTabGesture and fades the indicator. Slot geometry comes from setSegments, or from equal slots
 * across the parent when none are set. The indicator is painted in onDraw, or, when
 * inWindowOverlay or circular is set, by an overlay view in the root's ViewGroupOverlay that
 * refreshOverlay places.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SegmentedTabView extends View {
    /**
     * Pixels added on every side of the window overlay so the enlarged indicator fits; set by
     * refreshOverlay.
     */
    public int overlayPadding;
    public int tabCount;
    public boolean dark;
    public ValueAnimator indicatorAnimator;
    public boolean reduceMotion;
    /**
     * Runs from 0, where nothing is drawn, to 1; it also grows the indicator's size and
     * magnification.
     */
    public float indicatorAlpha;
    public boolean scrollable;
    public boolean touchActive;
    public boolean dragging;
    public float touchDownX;
    public float lastTouchX;
    public float indicatorX;
    public boolean circular;
    public ViewGroup overlayParent;
    public OverlayDrawView overlay;
    public final ThemedReactContext hostContext;
    public final boolean inWindowOverlay;
    public final int[] surfaceLocation;
    public final int[] overlayLocation;
    /**
     * Sorted segments from setSegments, with centers in parent pixels; when empty, equal slots are
     * used.
     */
    public List segments;
    public final float density;
    public final int touchSlop;
    public final Paint paint;
    public final Path clipPath;
    public final RectF indicatorRect;
    public final DecelerateInterpolator interpolator;
    /**
     * Posted 100 ms after touch down, or run at once when a drag passes the touch slop.
     */
    public final PressTask delayedPressTask;
    public final PressTask longPressTask;

    public SegmentedTabView(ThemedReactContext hostContext, boolean inWindowOverlay) {
        super(hostContext);
        this.hostContext = hostContext;
        this.inWindowOverlay = inWindowOverlay;
        this.paint = new Paint(1);
        this.clipPath = new Path();
        this.delayedPressTask = new PressTask(this, 0);
        this.longPressTask = new PressTask(this, 1);
        this.indicatorRect = new RectF();
        this.interpolator = new DecelerateInterpolator();
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.surfaceLocation = new int[2];
        this.overlayLocation = new int[2];
        this.segments = EmptyLists.EMPTY;
        this.density = getResources().getDisplayMetrics().density;
    }

    /**
     * Parent width less 4 dp on each side, split evenly: a 400 px parent at density 2 with 4 tabs
     * gives (400 - 16) / 4 = 96 px. The parent is cast unchecked, so it must be a ViewGroup.
     */
    private final float getEqualSlot() {
        ViewParent parent = getParent();
        return (((ViewGroup) parent).getWidth() - (this.density * 8.0f)) / this.tabCount;
    }

    /**
     * The parent's x of 4 dp in this view's coordinates, where the first equal slot starts.
     */
    private final float getLeading() {
        return (-getLeft()) + (this.density * 4.0f);
    }

    private final boolean getRendersInWindowOverlay() {
        return this.inWindowOverlay || this.circular;
    }

    // The first child of the parent is the tab bar surface that the indicator magnifies.
    private final View getSurface() {
        ViewParent parent = getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            return viewGroup.getChildAt(0);
        }
        return null;
    }

    /**
     * Cancels any running animation so only one drives the indicator. With reduceMotion, alpha f
     * and center f2 are set directly; otherwise a 0-to-1 animator feeds start and end alpha and x
     * to ScrollAnimatorListener, taking 150 ms when showing (f == 1) and 170 ms otherwise.
     */
    public final void animateTo(float f, float f2) {
        ValueAnimator valueAnimator = this.indicatorAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (this.reduceMotion) {
            this.indicatorAlpha = f;
            this.indicatorX = f2;
            refreshOverlay();
            return;
        }
        float f3 = this.indicatorAlpha;
        float f4 = this.indicatorX;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(f == 1.0f ? 150L : 170L);
        ofFloat.setInterpolator(this.interpolator);
        ofFloat.addUpdateListener(new ScrollAnimatorListener(this, f3, f, f4, f2, 1));
        ofFloat.start();
        this.indicatorAnimator = ofFloat;
    }

    /**
     * Paints a rounded or circular window at indicatorX that shows the surface magnified, then two
     * outlines; skipped while alpha is 0, with no tabs or with no surface.
     */
    public final void drawIndicator(Canvas canvas) {
        float slotWidth;
        int rgb;
        if (!(this.indicatorAlpha <= 0.0f) && this.tabCount != 0) {
            View surface = getSurface();
            if (surface != null) {
                float f = this.indicatorAlpha;
                float height = (surface.getHeight() * 0.5f) + (-getTop());
                // Half height grows from 0.44 to 0.62 of the surface height with alpha: a 100 px
                // surface at alpha 1 gives 62 px, overhanging the bar.
                float height2 = ((0.18f * f) + 0.44f) * surface.getHeight();
                // A circle's half width equals its half height; otherwise it is 0.47 to 0.59 of
                // the slot width at indicatorX.
                if (this.circular) {
                    slotWidth = height2;
                } else {
                    slotWidth = widthAt(this.indicatorX) * ((0.12f * f) + 0.47f);
                }
                boolean rendersInWindowOverlay = getRendersInWindowOverlay();
                float f2 = this.density;
                // Inside this view the half width keeps 1 dp clear of both edges but never drops
                // below 1 dp: indicatorX 10, density 2 and 30 px give 8.
                if (!rendersInWindowOverlay) {
                    float min = Math.min(slotWidth, Math.min(this.indicatorX - f2, (getWidth() - this.indicatorX) - f2));
                    if (min < f2) {
                        min = f2;
                    }
                    slotWidth = min;
                }
                float f3 = this.indicatorX;
                RectF rectF = this.indicatorRect;
                rectF.set(f3 - slotWidth, height - height2, f3 + slotWidth, height + height2);
                Path path = this.clipPath;
                path.rewind();
                if (this.circular) {
                    path.addCircle(this.indicatorX, height, height2, Path.Direction.CW);
                } else {
                    path.addRoundRect(rectF, height2, height2, Path.Direction.CW);
                }
                RectF rectF2 = rectF;
                // Fade the whole indicator, outline included, with the animated alpha.
                int saveLayerAlpha = canvas.saveLayerAlpha(rectF2.left - f2, rectF2.top - f2, rectF2.right + f2, rectF2.bottom + f2, (int) (f * 255.0f));
                // The clip covers only the fill and the magnified surface; it is restored before
                // the outlines.
                int save = canvas.save();
                canvas.clipPath(path);
                boolean rendersInWindowOverlay2 = getRendersInWindowOverlay();
                boolean z = this.dark;
                if (rendersInWindowOverlay2) {
                    if (z) {
                        rgb = 605690656;
                    } else {
                        rgb = 553648127;
                    }
                    canvas.drawColor(rgb);
                } else {
                    int rgb2 = Color.rgb(z ? 48 : 240, z ? 48 : 240, z ? 53 : 244);
                    canvas.drawColor(rgb2);
                }
                // Magnify by 1 + 0.3 × alpha around the center, 1.3× at full alpha, then shift by
                // this view's position so the surface lines up with itself.
                float f4 = 1.0f + (f * 0.3f);
                float f5 = this.indicatorX;
                canvas.scale(f4, f4, f5, height);
                canvas.translate(-getLeft(), -getTop());
                // On API 33 and above, in-view mode draws the active PhoneTabView grandparent's
                // glass RenderNode under the surface, when the canvas is hardware accelerated and
                // the node has a display list.
                if (!getRendersInWindowOverlay() && Build.VERSION.SDK_INT >= 33) {
                    ViewParent parent = getParent();
                    View view2 = parent instanceof View ? (View) parent : null;
                    ViewParent parent2 = view2 != null ? view2.getParent() : null;
                    PhoneTabView phoneTabView = parent2 instanceof PhoneTabView ? (PhoneTabView) parent2 : null;
                    if (phoneTabView != null && phoneTabView.active && canvas.isHardwareAccelerated()) {
                        BlurNodeRenderer glassRenderer = phoneTabView.glassRenderer;
                        if (glassRenderer != null && ((RenderNode) glassRenderer.renderNode).hasDisplayList()) {
                            canvas.drawRenderNode((RenderNode) glassRenderer.renderNode);
                        }
                    }
                }
                surface.draw(canvas);
                canvas.restoreToCount(save);
                Paint paint = this.paint;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.8f * f2);
                paint.setColor(this.dark ? 1721079202 : 1350006656);
                canvas.drawPath(path, paint);
                // Inner ring 1 dp inside the outer stroke; for a circle the rect is a square with
                // radius equal to its half side, so this ring is round too.
                rectF2.inset(f2, f2);
                paint.setStrokeWidth(f2);
                paint.setColor(this.dark ? -1996488705 : -603979777);
                canvas.drawRoundRect(rectF2, height2 - f2, height2 - f2, paint);
                canvas.restoreToCount(saveLayerAlpha);
            }
        }
    }

    /**
     * Sends onTabGesture for this view's id with the phase and physical index, adding itemKey only
     * when a segment exists at that index.
     */
    public final void dispatchTabGesture(int i, String str) {
        int id = getId();
        WritableMap createMap = Arguments.createMap();
        createMap.putString("phase", str);
        createMap.putInt("physicalIndex", i);
        TabSegment tabSegment = (TabSegment) ListUtils.getOrNull(i, this.segments);
        if (tabSegment != null) {
            createMap.putString("itemKey", tabSegment.key);
        }
        EventDispatcher3.dispatch(this.hostContext, id, "onTabGesture", createMap);
    }

    /**
     * Ends the gesture once; later calls find touchActive false and return. A non-null index
     * reports 'choose', null reports 'cancel' with -1; a drag then fades the indicator toward the
     * chosen slot's center, or fades it in place.
     */
    public final void endGesture(Integer num) {
        int i;
        String str;
        float f;
        if (!this.touchActive) {
            return;
        }
        this.touchActive = false;
        removeCallbacks(this.delayedPressTask);
        removeCallbacks(this.longPressTask);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        if (num != null) {
            str = "choose";
        } else {
            str = "cancel";
        }
        if (num != null) {
            i = num.intValue();
        } else {
            i = -1;
        }
        dispatchTabGesture(i, str);
        if (this.dragging) {
            if (num != null) {
                f = clampIndicatorX(slotCenter(num.intValue()));
            } else {
                f = this.indicatorX;
            }
            animateTo(0.0f, f);
        }
        this.dragging = false;
    }

    /**
     * Keeps x between the first and last slot centers. A circle must also stay inside the surface:
     * inset is 0.62 × surface height less 5 dp, at most half its width, so a 100 × 400 px surface
     * at density 2 and left 0 allows [52, 348].
     */
    public final float clampIndicatorX(float f) {
        float b = MathUtils.clamp(f, slotCenter(0), slotCenter(this.tabCount - 1));
        View surface = getSurface();
        if (this.circular && surface != null) {
            float f2 = -getLeft();
            float width = surface.getWidth();
            float inset = MathUtils.clamp((surface.getHeight() * ((0.18f * 1.0f) + 0.44f)) - (this.density * 5.0f), 0.0f, 0.5f * width);
            return MathUtils.clamp(b, f2 + inset, (f2 + width) - inset);
        }
        return b;
    }

    /**
     * The boundary between slots i and i + 1 is the midpoint of i's right edge and i + 1's left
     * edge; equal 96 px slots centered at 56 and 152 split at 104. Beyond all boundaries the last
     * slot is returned, or -1 with no tabs.
     */
    public final int indexAt(float f) {
        int i2 = this.tabCount - 1;
        for (int i3 = 0; i3 < i2; i3++) {
            float slotCenter = slotCenter(i3);
            float slotWidth = (slotWidth(i3) * 0.5f) + slotCenter;
            int i4 = i3 + 1;
            float slotCenter2 = slotCenter(i4);
            // Split at the midpoint of the gap between this slot's right edge and the next slot's left edge.
            if (f < ((slotCenter2 - (slotWidth(i4) * 0.5f)) + slotWidth) * 0.5f) {
                return i3;
            }
        }
        return this.tabCount - 1;
    }

    /**
     * A segment's parent-space center is shifted into this view's coordinates; otherwise slot i
     * sits at leading + (i + 0.5) × equal width, e.g. 8 + 1.5 × 96 = 152 for i = 1 at left 0.
     */
    public final float slotCenter(int i) {
        TabSegment tabSegment = (TabSegment) ListUtils.getOrNull(i, this.segments);
        if (tabSegment != null) {
            return tabSegment.center - getLeft();
        }
        float leading = getLeading();
        float equalSlot = getEqualSlot();
        return leading + ((i + 0.5f) * equalSlot);
    }

    public final boolean getCircular() {
        return this.circular;
    }

    public final boolean getDark() {
        return this.dark;
    }

    public final boolean getReduceMotion() {
        return this.reduceMotion;
    }

    public final boolean getScrollable() {
        return this.scrollable;
    }

    public final int getTabCount() {
        return this.tabCount;
    }

    /**
     * In-view mode only invalidates. Overlay mode needs a visible indicator, tabs and attachment,
     * else the overlay is removed; it then keeps one OverlayDrawView in the current root's overlay
     * and lays it over this view, grown by overlayPadding on each side. A missing surface or a
     * root that is not a ViewGroup leaves everything unchanged.
     */
    public final void refreshOverlay() {
        float f;
        if (!getRendersInWindowOverlay()) {
            invalidate();
            return;
        }
        if (!(this.indicatorAlpha <= 0.0f) && this.tabCount != 0 && isAttachedToWindow()) {
            View surface = getSurface();
            if (surface != null) {
                View rootView = getRootView();
                ViewGroup viewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
                if (viewGroup != null) {
                    if (this.overlayParent != viewGroup) {
                        removeOverlay();
                        this.overlayParent = viewGroup;
                        OverlayDrawView overlayView = new OverlayDrawView(this, getContext(), 1);
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, hiding the overlay from
                        // accessibility.
                        overlayView.setImportantForAccessibility(2);
                        viewGroup.getOverlay().add(overlayView);
                        this.overlay = overlayView;
                    }
                    int[] iArr = this.surfaceLocation;
                    getLocationInWindow(iArr);
                    int[] iArr2 = this.overlayLocation;
                    viewGroup.getLocationInWindow(iArr2);
                    if (this.circular) {
                        f = 0.0f;
                    } else {
                        f = widthAt(this.indicatorX) * 0.59f;
                    }
                    float f3 = this.indicatorX;
                    // Overhang of the full-size half width past either edge, or 0: a 400 px view,
                    // x at 20 and 96 px slots give 56.64 - 20 = 36.64.
                    float max = Math.max(f - f3, Math.max((f + f3) - getWidth(), 0.0f));
                    float height = 0.62f * surface.getHeight();
                    float f4 = this.density;
                    // Pad the overlay so the magnified indicator is not clipped at the view bounds.
                    int max2 = Math.max((int) ((float) Math.ceil(height + f4 + 1.0f)), (int) ((float) Math.ceil(max + f4 + 1.0f)));
                    this.overlayPadding = max2;
                    // Position inside the root, moved up and left by the padding; a 100 px surface
                    // at density 2 gives max(ceil(65), ceil(39.64)) = 65.
                    int i = ((iArr[0] - iArr2[0]) - max2) + 0;
                    int i2 = (iArr[1] - iArr2[1]) - max2;
                    View view = this.overlay;
                    if (view != null) {
                        view.layout(i, i2, (i + getWidth()) + (this.overlayPadding * 2), (i2 + getHeight()) + (this.overlayPadding * 2));
                        view.invalidate();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        removeOverlay();
    }

    /**
     * Clears both references even when either was already null.
     */
    public final void removeOverlay() {
        ViewGroup viewGroup;
        ViewGroupOverlay overlay;
        OverlayDrawView overlayView = this.overlay;
        if (overlayView != null && (viewGroup = this.overlayParent) != null && (overlay = viewGroup.getOverlay()) != null) {
            overlay.remove(overlayView);
        }
        this.overlayParent = null;
        this.overlay = null;
    }

    /**
     * A shape change also moves drawing between onDraw and the window overlay, so the gesture is
     * cancelled, the indicator hidden and the overlay dropped first.
     */
    public final void setCircular(boolean z) {
        if (this.circular == z) {
            return;
        }
        endGesture(null);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.indicatorAlpha = 0.0f;
        removeOverlay();
        this.circular = z;
        invalidate();
    }

    public final void setDark(boolean z) {
        this.dark = z;
    }

    public final void setReduceMotion(boolean z) {
        this.reduceMotion = z;
    }

    public final void setScrollable(boolean z) {
        this.scrollable = z;
    }

    /**
     * A changed count moves slot indices, so an active gesture is cancelled.
     */
    public final void setTabCount(int i) {
        if (this.tabCount != i) {
            endGesture(null);
        }
        this.tabCount = i;
    }

    public final float slotWidth(int i) {
        TabSegment tabSegment = (TabSegment) ListUtils.getOrNull(i, this.segments);
        if (tabSegment != null) {
            return tabSegment.width;
        }
        return getEqualSlot();
    }

    /**
     * Slot width at x, linear between neighbouring slot centers: centers 56 and 152 with widths 80
     * and 120 give 100 at x = 104. Progress clamps to 0 left of the first center, the last width
     * applies past the last center, and spans under 1 px count as 1.
     */
    public final float widthAt(float f) {
        int i = this.tabCount - 1;
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = i2 + 1;
            float slotCenter = slotCenter(i3);
            if (f <= slotCenter) {
                float span = slotCenter - slotCenter(i2);
                float progress = MathUtils.clamp((f - slotCenter(i2)) / (span < 1.0f ? 1.0f : span), 0.0f, 1.0f);
                return slotWidth(i2) + (progress * (slotWidth(i3) - slotWidth(i2)));
            }
        }
        return slotWidth(this.tabCount - 1);
    }

    /**
     * Cleans up before detaching, so no overlay stays in the root and no gesture or animation
     * outlives the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        endGesture(null);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.indicatorAlpha = 0.0f;
        removeOverlay();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!getRendersInWindowOverlay()) {
            drawIndicator(canvas);
        }
    }

    /**
     * Needs tabs, a parent, a positive equal slot width, and segments either absent or one per
     * tab. y is moved into parent space; x stays local, with x + getLeft() used for parent checks.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.tabCount != 0) {
            if (getParent() != null && !(getEqualSlot() <= 0.0f) && (this.segments.isEmpty() || this.segments.size() == this.tabCount)) {
                View surface = getSurface();
                if (surface == null) {
                    return false;
                }
                float x = event.getX();
                float y = event.getY() + getTop();
                int actionMasked = event.getActionMasked();
                PressTask pressTask = this.delayedPressTask;
                PressTask pressTask2 = this.longPressTask;
                float f = this.density;
                if (actionMasked != 0) {
                    Integer num = null;
                    if (actionMasked != 1) {
                        if (actionMasked != 2) {
                            // ACTION_CANCEL or a second pointer cancels; other actions are
                            // consumed.
                            if (actionMasked == 3 || actionMasked == 5) {
                                endGesture(null);
                            }
                            return true;
                        }
                        if (this.touchActive) {
                            // Straying more than 32 dp above or below the surface cancels.
                            if (y < -32.0f * f || y > (surface.getHeight() + (32.0f * f))) {
                                endGesture(null);
                            } else {
                                this.lastTouchX = x;
                                // Past the slop the long press is dropped. Before dragging, a
                                // scrollable bar gives up the gesture and lets the parent
                                // intercept; otherwise the delayed press task runs at once.
                                if (Math.abs(x - this.touchDownX) > this.touchSlop) {
                                    removeCallbacks(pressTask2);
                                    if (!this.dragging) {
                                        if (this.scrollable) {
                                            endGesture(null);
                                            return true;
                                        }
                                        pressTask.run();
                                    }
                                }
                                if (this.dragging) {
                                    this.indicatorX = clampIndicatorX(x);
                                    refreshOverlay();
                                    return true;
                                }
                            }
                        }
                        return true;
                    }
                    // A release within 32 dp above or below the surface and 16 dp past either side
                    // chooses the slot under x; otherwise it cancels.
                    float width = (16.0f * f) + surface.getWidth();
                    float left = x + getLeft();
                    if (y <= surface.getHeight() + (32.0f * f) && -(32.0f * f) <= y && (-(16.0f * f)) <= left && left <= width) {
                        num = Integer.valueOf(indexAt(x));
                    }
                    endGesture(num);
                    return true;
                }
                // A touch down outside the surface returns false, leaving the touch to other
                // views.
                if (0.0f <= y && y <= surface.getHeight()) {
                    float width2 = surface.getWidth();
                    float left2 = x + getLeft();
                    if (0.0f <= left2 && left2 <= width2) {
                        this.touchActive = true;
                        this.touchDownX = x;
                        this.lastTouchX = x;
                        postDelayed(pressTask, 100L);
                        postDelayed(pressTask2, ViewConfiguration.getLongPressTimeout());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps dp segments that have a key and a positive width, stored in pixels by center and
     * width: x 10 and width 60 at density 2 give width 120 and center 80. A null array gives an
     * empty list.
     */
    public final void setSegments(ReadableArray readableArray) {
        int i;
        List mutableAddressList = CollectionsKt.createListBuilder();
        if (readableArray != null) {
            i = readableArray.size();
        } else {
            i = 0;
        }
        for (int i2 = 0; i2 < i; i2++) {
            if (readableArray != null) {
                ReadableMap map = readableArray.getMap(i2);
                if (map != null) {
                    float f = (float) map.getDouble("width");
                    float f2 = this.density;
                    float f3 = f * f2;
                    String string = map.getString("key");
                    if (string != null && f3 > 0.0f) {
                        // Segments are stored by their center point and width in pixels.
                        mutableAddressList.add(new TabSegment(string, (0.5f * f3) + (((float) map.getDouble("x")) * f2), f3));
                    }
                }
            }
        }
        List sorted = ListUtils.sortedWith(CollectionsKt.build(mutableAddressList), new SegmentComparator(4));
        // An unchanged list keeps the gesture; a new one cancels it before the slots move.
        if (!sorted.equals(this.segments)) {
            endGesture(null);
            this.segments = sorted;
        }
    }
}
