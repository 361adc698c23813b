package unnamed;

import android.view.ViewParent;

/**
 * The timed steps of a SegmentedTabView touch; {@link #kind} selects the step.
 * 0: the press, posted 100 ms after the touch went down or run at once when the finger moves past
 * the touch slop: the drag starts, the parent may no longer take the touch, and the indicator
 * shows under the finger. 1: the long press, when the finger stayed within the slop for the
 * system's long-press timeout: a "longPress" for the tab under the finger, then the touch ends as
 * a cancel, so no tab is chosen.
 */
public final class PressTask implements Runnable {
    public final SegmentedTabView view;
    public final int kind;

    public PressTask(SegmentedTabView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        SegmentedTabView view = this.view;
        switch (kind) {
            case 0: {
                // Run early from a move, the posted copy must not run a second time.
                view.removeCallbacks(this);
                if (!view.touchActive || view.dragging) return;
                view.dragging = true;
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                float x = view.clampIndicatorX(view.lastTouchX);
                // A hidden indicator appears where the finger is rather than sliding in.
                if (view.indicatorAlpha <= 0.0f) {
                    view.indicatorX = x;
                }
                view.animateTo(1.0f, x);
                break;
            }
            case 1:
                if (!view.touchActive) return;
                view.dispatchTabGesture(view.indexAt(view.lastTouchX), "longPress");
                view.endGesture(null);
                break;
            default:
                throw new IllegalStateException("PressTask kind " + kind);
        }
    }
}
