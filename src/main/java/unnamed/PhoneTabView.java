/*
 * React Native view group that, while its menu is shown, can draw its second child with a blur
 * effect sourced from its first child. The render mode is read from SharedPreferences at
 * construction. updateRenderState recomputes whether the effect is active, attaches a
 * frame-metrics listener to the activity window while catalogue sampling runs in baseline or trial
 * mode, and frees the blur renderer when it is inactive or static. drawChild builds that renderer
 * lazily and falls back to static mode if drawing throws.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneTabView extends ReactViewGroup {
    public final ThemedReactContext host;
    public final SharedPreferences prefs;
    public final String prefsKey;
    public final RenderState renderState;
    /**
     * Zero means no deadline; a move sets it to uptime plus 350 ms, so an uptime of 10000 becomes
     * 10350.
     */
    public long lastTouchTime;
    /**
     * Window the frame listener is registered on, or null; updateRenderState and
     * onDetachedFromWindow keep the two in step.
     */
    public Window frameWindow;
    public final FrameMetricsListener frameListener;
    public boolean menuVisible;
    public boolean sampleCatalogue;
    public boolean active;
    /**
     * Created on the first glass draw and released with discardDisplayList whenever the view goes
     * inactive, static or detached.
     */
    public BlurNodeRenderer glassRenderer;

    public PhoneTabView(ThemedReactContext host) {
        super(host);
        this.host = host;
        this.prefs = this.getContext().getSharedPreferences("phone-tab-rendering", 0);
        // The stored rendering mode is keyed by the OS build, so an update starts from the baseline again.
        String prev = this.prefs.getString(this.prefsKey = Intrinsics.stringPlus("", Build.VERSION.INCREMENTAL), null);
        RenderState state = new RenderState();
        // Only "static" and "glass" are recognised; null or any other stored string yields
        // BASELINE, so TRIAL is never restored here.
        state.mode = prev != null ? switch (prev) {
            case "static" -> RenderMode.STATIC;
            case "glass" -> RenderMode.GLASS;
            default -> RenderMode.BASELINE;
        } : RenderMode.BASELINE;
        this.renderState = state;
        this.frameListener = new FrameMetricsListener(this, 1);
    }

    /**
     * Draws child 0 through the superclass drawChild, which lets the blur lambda render the
     * background into the node's canvas.
     */
    public static void drawChildDirect(PhoneTabView view, long drawingTime, Canvas canvas) {
        View background = view.getChildAt(0);
        view.superDrawChild(canvas, background, drawingTime);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A new gesture clears the touch state and the deadline, but only while frame metrics
            // are being sampled.
            case MotionEvent.ACTION_DOWN -> {
                if (this.frameWindow != null) {
                    this.renderState.touchState = 0;
                    this.lastTouchTime = 0L;
                }
            }
            case MotionEvent.ACTION_MOVE -> {
                // Deadline 350 ms after the latest move.
                if (this.frameWindow != null)
                    this.lastTouchTime = SystemClock.uptimeMillis() + 350L;
            }
            default -> {
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Blur applies only to the second of exactly two children whose width is at least its
        // height: a 300x100 child qualifies, while a 100x300 one does not.
        if (this.active && canvas.isHardwareAccelerated() && this.getChildCount() == 2 && child == this.getChildAt(1) && child.getHeight() > 0 && child.getWidth() >= child.getHeight()) {
            // Because && binds tighter than ||, this is GLASS, or TRIAL while catalogue sampling
            // is on.
            var mode = this.sampleCatalogue && this.renderState.mode == RenderMode.TRIAL || this.renderState.mode == RenderMode.GLASS;
            if (mode) {
                try {
                    var glass = this.glassRenderer;
                    if (glass == null) {
                        // Blur radius equals the display density, for example 3.0 on a 3x screen.
                        var density = this.getResources().getDisplayMetrics().density;
                        glass = new BlurNodeRenderer();
                        glass.blurRadius = density;
                        glass.renderNode = RenderNodeFactory.create();
                        ShaderConfigurator.init();
                        glass.gs = ShaderConfigurator.create();
                        this.glassRenderer = glass;
                    }
                    glass.drawBlurred(canvas, child, nodeCanvas -> drawChildDirect(this, drawingTime, nodeCanvas));
                } catch (RuntimeException e) {
                    // Fall back to static rendering when the glass effect fails.
                    this.renderState.mode = RenderMode.STATIC;
                    this.updateRenderState();
                }
            }
        }
        // The child is drawn normally after any blur pass, and also when the effect is skipped or
        // has failed.
        return super.drawChild(canvas, child, drawingTime);
    }

    public final boolean getMenuVisible() {
        return this.menuVisible;
    }

    public final boolean getSampleCatalogue() {
        return this.sampleCatalogue;
    }

    public final void updateRenderState() {
        // Window visibility 0 is View.VISIBLE; any failing condition turns the effect off.
        this.active = this.menuVisible && this.isAttachedToWindow() && this.getWindowVisibility() == 0 && this.isHardwareAccelerated() && !this.getContext().getSystemService(PowerManager.class).isPowerSaveMode();
        Activity activity;
        Window wanted = this.active && this.sampleCatalogue && (this.renderState.mode == RenderMode.BASELINE || this.renderState.mode == RenderMode.TRIAL) && (activity = this.host.getReactApplicationContext().getCurrentActivity()) != null ? activity.getWindow() : null;
        // The listener moves only when the window changes: it is removed from the old window
        // before being added to the new one, and the deadline resets.
        if (this.frameWindow != wanted) {
            var listener = this.frameListener;
            if (this.frameWindow != null)
                this.frameWindow.removeOnFrameMetricsAvailableListener(listener);
            this.frameWindow = wanted;
            this.lastTouchTime = 0L;
            if (wanted != null)
                wanted.addOnFrameMetricsAvailableListener(listener, new Handler(Looper.getMainLooper()));
        }
        if (!this.active || this.renderState.mode == RenderMode.STATIC) {
            var renderer = this.glassRenderer;
            if (renderer != null)
                ((RenderNode) renderer.renderNode).discardDisplayList();
            this.glassRenderer = null;
        }
        this.invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.updateRenderState();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Tears down directly rather than through updateRenderState, clearing the listener and the
        // renderer before the superclass detaches.
        this.active = false;
        if (this.frameWindow != null)
            this.frameWindow.removeOnFrameMetricsAvailableListener(this.frameListener);
        this.frameWindow = null;
        var renderer = this.glassRenderer;
        if (renderer != null)
            ((RenderNode) renderer.renderNode).discardDisplayList();
        this.glassRenderer = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Visibility changes while detached are ignored; onAttachedToWindow recomputes the state
        // later.
        if (this.isAttachedToWindow()) this.updateRenderState();
    }

    public final void setMenuVisible(boolean value) {
        this.menuVisible = value;
        this.updateRenderState();
    }

    public final void setSampleCatalogue(boolean value) {
        this.sampleCatalogue = value;
        this.updateRenderState();
    }

    private boolean superDrawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }
}
