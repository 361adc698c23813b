package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A gesture recognizer on one view and its state: 0 undetermined, 1 failed, 2 began, 3 cancelled,
 * 4 active, 5 ended. begin, setActive, end, fail and cancel move it along; a recognizer that
 * reaches failed, cancelled or ended is reset for the next gesture.
 */
public abstract class BaseGestureRecognizer {
    public static final int STATE_UNDETERMINED = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_BEGAN = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_ACTIVE = 4;
    public static final int STATE_END = 5;

    public int state = STATE_UNDETERMINED;
    public PointMapper pointMapper;
    public View view;

    public View getView() {
        return this.view;
    }

    /** Handles a touch event; previous is the event as first received, current as adapted. */
    public abstract void onTouchEvent(MotionEvent previous, MotionEvent current);

    public abstract void resetRotation();

    public abstract boolean isRotatable();

    /** Clears what the last gesture left behind. */
    public abstract void reset();

    private void moveToState(int newState) {
        this.state = newState;
        if (newState == STATE_FAILED || newState == STATE_CANCELLED || newState == STATE_END) {
            reset();
            this.state = STATE_UNDETERMINED;
        }
    }

    public final void begin() {
        if (this.state == STATE_UNDETERMINED) {
            moveToState(STATE_BEGAN);
        }
    }

    /** Makes the gesture active: from undetermined or began, or from any state when force is set. */
    public void setActive(boolean force) {
        if (force || this.state == STATE_UNDETERMINED || this.state == STATE_BEGAN) {
            if (this.state != STATE_ACTIVE) {
                moveToState(STATE_ACTIVE);
            }
        }
    }

    public final void end() {
        if (this.state == STATE_BEGAN || this.state == STATE_ACTIVE) {
            moveToState(STATE_END);
        }
    }

    public final void fail() {
        if (this.state == STATE_UNDETERMINED || this.state == STATE_BEGAN || this.state == STATE_ACTIVE) {
            moveToState(STATE_FAILED);
        }
    }

    public final void cancel() {
        if (this.state == STATE_UNDETERMINED || this.state == STATE_BEGAN || this.state == STATE_ACTIVE) {
            moveToState(STATE_CANCELLED);
        }
    }
}
