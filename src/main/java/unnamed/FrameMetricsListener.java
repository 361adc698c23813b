package unnamed;

import android.os.SystemClock;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.Window;

/**
 * Frame timings of a window; {@link #kind} selects the job.
 * 1: samples the frames a PhoneTabView's window draws while the finger moves, first without the
 * glass (BASELINE), then with it (TRIAL), and keeps the glass only if it does not make noticeably
 * more frames slow. The outcome is stored under the view's prefsKey.
 */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    /** Frames sampled in each of BASELINE and TRIAL. */
    public static final int SAMPLE_FRAMES = 120;
    /** How much larger the share of slow frames may grow with the glass before it is refused. */
    public static final float ALLOWED_SLOW_SHARE = 0.1f;

    public final PhoneTabView view;
    public final int kind;

    public FrameMetricsListener(PhoneTabView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        switch (kind) {
            case 1:
                sampleFrame(window, frameMetrics);
                break;
            default:
                throw new IllegalStateException("FrameMetricsListener kind " + kind);
        }
    }

    private void sampleFrame(Window window, FrameMetrics frameMetrics) {
        PhoneTabView view = this.view;
        if (view.frameWindow != window) return;
        // Only frames drawn before the deadline set by the latest move count.
        if (view.lastTouchTime == 0L || SystemClock.uptimeMillis() > view.lastTouchTime) return;
        RenderState state = view.renderState;
        if (state.mode != RenderMode.BASELINE && state.mode != RenderMode.TRIAL) return;
        // The first frame after the touch went down also carries the gesture's start.
        if (state.touchState++ == 0) return;
        Display display = view.getDisplay();
        float refreshRate = display != null && display.getRefreshRate() > 0.0f ? display.getRefreshRate() : 60.0f;
        // A frame is slow when it took over one and a half refresh intervals.
        long slowNanos = (long) (1.5e9 / refreshRate);
        state.frames++;
        if (frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) > slowNanos) state.slowFrames++;
        if (state.frames < SAMPLE_FRAMES) return;
        float slowShare = state.slowFrames / (float) state.frames;
        state.frames = 0;
        state.slowFrames = 0;
        state.touchState = 0;
        if (state.mode == RenderMode.BASELINE) {
            state.baselineSlowShare = slowShare;
            state.mode = RenderMode.TRIAL;
        } else {
            boolean keepGlass = slowShare <= state.baselineSlowShare + ALLOWED_SLOW_SHARE;
            state.mode = keepGlass ? RenderMode.GLASS : RenderMode.STATIC;
            view.prefs.edit().putString(view.prefsKey, keepGlass ? "glass" : "static").apply();
        }
        view.updateRenderState();
    }
}
