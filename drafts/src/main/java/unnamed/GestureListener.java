package unnamed;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.facebook.react.bridge.WritableMap;

import kotlin.Pair;

/**
 * Touch gestures of a view, by kind. Kind 2 drives a ProgramGridView: a drag scrolls both axes,
 * a fling scrolls on with the view's scroller, a tap on a programme focuses and presses it, and a
 * long press on one sends onProgramLongPress.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Object target;
    private final int kind;

    public GestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private ProgramGridView grid() {
        if (this.kind != 2) {
            throw new IllegalStateException("unknown kind " + this.kind);
        }
        return (ProgramGridView) this.target;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        ProgramGridView view = grid();
        view.scroller.forceFinished(true);
        ValueAnimator animator = view.scrollAnimator;
        if (animator != null) {
            animator.cancel();
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ProgramGridView view = grid();
        view.scrollX = MathUtils.clamp(view.scrollX + distanceX, 0.0F, view.maxScrollX());
        view.scrollY = MathUtils.clamp(view.scrollY + distanceY, 0.0F, view.maxScrollY());
        view.dispatchVisibleRange();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ProgramGridView view = grid();
        view.scroller.fling((int) view.scrollX, (int) view.scrollY, (int) -velocityX, (int) -velocityY,
                0, (int) view.maxScrollX(), 0, (int) view.maxScrollY());
        view.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ProgramGridView view = grid();
        Pair<Integer, Integer> hit = ProgramGridView.hitTest(view, e.getX(), e.getY());
        if (hit == null) {
            return false;
        }
        view.focusedRow = hit.getFirst();
        view.focusedIndex = hit.getSecond();
        view.invalidate();
        WritableMap program = view.buildProgramMap(view.focusedRow, view.focusedIndex);
        if (program != null) {
            view.emitEvent("onProgramPress", program);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        ProgramGridView view = grid();
        Pair<Integer, Integer> hit = ProgramGridView.hitTest(view, e.getX(), e.getY());
        if (hit == null) {
            return;
        }
        WritableMap program = view.buildProgramMap(hit.getFirst(), hit.getSecond());
        if (program != null) {
            view.emitEvent("onProgramLongPress", program);
        }
    }
}
