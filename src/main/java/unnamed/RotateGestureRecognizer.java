/*
 * Recognizes a two-finger rotation from Android touch events and keeps the accumulated angle and
 * angular velocity. Each onTouchEvent first handles recognizer-level starts while state is 0, then
 * feeds the event to a RotationTracker that holds the two tracked pointer ids and angle deltas and
 * writes rotation back through callback.tracker, and finally copies the tracker's anchor, mapped
 * through pointMapper, into focusX and focusY. Action codes are MotionEvent constants: 0 DOWN, 1
 * UP, 2 MOVE, 5 POINTER_DOWN, 6 POINTER_UP.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

public final class RotateGestureRecognizer extends BaseGestureRecognizer {
    public final boolean rotatable;
    public float focusX;
    public float focusY;
    public final TrackNamesHolder callback;
    /**
     * Accumulated rotation since the last resetRotation; cleared by reset, by ACTION_DOWN while
     * state is 0, and by setActive unless state is 4.
     */
    public double angle;
    public double angularVelocity;
    public RotationTracker tracker;

    @Override
    public final void resetRotation() {
        this.angle = 0.0;
        this.angularVelocity = 0.0;
    }

    @Override
    public final boolean isRotatable() {
        return this.rotatable;
    }

    @Override
    public final void onTouchEvent(final MotionEvent previous, final MotionEvent current) {
        // The tracker is created here, before the tracker switch below, so the same ACTION_DOWN
        // also initializes the fresh tracker.
        if (this.state == 0) {
            switch (current.getActionMasked()) {
                case 0: {
                    this.resetRotation();
                    this.tracker = new RotationTracker(this.callback);
                    this.focusX = previous.getX();
                    this.focusY = previous.getY();
                    break;
                }
                case 5: {
                    this.begin();
                    break;
                }
            }
        }
        final RotationTracker tracker = this.tracker;
        if (tracker != null) {
            final TrackNamesHolder callback = tracker.listener;
            final int[] pointers = tracker.pointerIds;
            switch (current.getActionMasked()) {
                case 0: {
                    tracker.inProgress = false;
                    // Slot 0 holds the first finger's id; -1 marks slot 1 as empty until a second
                    // finger arrives.
                    pointers[0] = current.getPointerId(current.getActionIndex());
                    pointers[1] = -1;
                    break;
                }
                case 5: {
                    // A second finger fills slot 1 when no rotation is running or after a tracked
                    // pointer was lifted, so a replacement finger can take over.
                    if (!tracker.inProgress || tracker.pointerLost) {
                        pointers[1] = current.getPointerId(current.getActionIndex());
                        tracker.update(current);
                    }
                    if (!tracker.inProgress) {
                        tracker.inProgress = true;
                        tracker.startTime = current.getEventTime();
                        // previousAngle is cleared after the update, leaving the tracker with no
                        // prior angle at the start of the gesture.
                        tracker.previousAngle = Double.NaN;
                        break;
                    }
                    break;
                }
                case 2: {
                    if (tracker.inProgress) {
                        tracker.update(current);
                        // While a tracked pointer is lost, moves still update the tracker but
                        // leave the recognizer's angle unchanged.
                        if (!tracker.pointerLost && callback != null) {
                            final RotateGestureRecognizer rotateGestureRecognizer = (RotateGestureRecognizer) callback.tracker;
                            final double angle = rotateGestureRecognizer.angle;
                            final double delta = tracker.angleDelta;
                            rotateGestureRecognizer.angle = angle + delta;
                            final long elapsed = tracker.eventTime - tracker.startTime;
                            if (elapsed > 0L) {
                                // This is the latest delta divided by the event time elapsed since
                                // the gesture started; for example, a delta of 0.02 after 100 time
                                // units gives 0.0002.
                                rotateGestureRecognizer.angularVelocity = (rotateGestureRecognizer.angle - angle) / elapsed;
                            }
                            // Activation threshold of 5 degrees, in radians.
                            if (Math.abs(angle + delta) >= 0.08726646259971647 && rotateGestureRecognizer.state == 2) {
                                // Example: an accumulated 0.05 rad plus a delta of 0.04 gives
                                // 0.09, which meets the threshold; the call goes through this
                                // class's setActive, which clears angle and velocity first unless
                                // state is 4.
                                rotateGestureRecognizer.setActive(false);
                            }
                            break;
                        }
                        break;
                    }
                    break;
                }
                case 1: {
                    // On ACTION_UP the recognizer is cancelled when its state is 4 and ended
                    // otherwise.
                    if (tracker.inProgress) {
                        tracker.pointerLost = false;
                        tracker.inProgress = false;
                        if (callback != null) {
                            final BaseGestureRecognizer handler = (RotateGestureRecognizer) callback.tracker;
                            if (handler.state == 4) {
                                handler.cancel();
                            } else {
                                handler.end();
                            }
                        }
                        break;
                    }
                    break;
                }
                case 6: {
                    if (tracker.inProgress) {
                        final int pointerId = current.getPointerId(current.getActionIndex());
                        // If the first tracked finger lifts, the second moves into slot 0; in
                        // either case slot 1 empties and the tracker is marked as having lost a
                        // pointer.
                        if (pointerId == pointers[0]) {
                            pointers[0] = pointers[1];
                            pointers[1] = -1;
                            if (!tracker.pointerLost) {
                                tracker.pointerLost = true;
                            }
                        }
                        else if (pointerId == pointers[1]) {
                            pointers[1] = -1;
                            if (!tracker.pointerLost) {
                                tracker.pointerLost = true;
                            }
                        }
                        break;
                    }
                    break;
                }
            }
        }
        final RotationTracker currentTracker = this.tracker;
        if (currentTracker != null) {
            // The anchor comes from the tracker; without a pointMapper the focus becomes NaN
            // instead of unmapped coordinates.
            final PointF anchor = new PointF(currentTracker.anchorX, currentTracker.anchorY);
            final PointMapper mapper = this.pointMapper;
            if (mapper != null) {
                mapper.mapPoint(this.getView(), anchor);
            }
            else {
                anchor.x = Float.NaN;
                anchor.y = Float.NaN;
            }
            this.focusX = anchor.x;
            this.focusY = anchor.y;
        }
        // After the tracker has handled ACTION_UP, state 2 ends the gesture and state 0 fails it;
        // other states are not touched here.
        if (current.getActionMasked() == 1) {
            switch (this.state) {
                case 2: {
                    this.end();
                    break;
                }
                case 0: {
                    this.fail();
                    break;
                }
            }
        }
    }

    @Override
    public final void reset() {
        // With no tracker, the tracker phase ignores events until an ACTION_DOWN arrives while
        // state is 0.
        this.tracker = null;
        this.focusX = Float.NaN;
        this.focusY = Float.NaN;
        this.resetRotation();
    }

    public RotateGestureRecognizer() {
        this.rotatable = true;
        this.focusX = Float.NaN;
        this.focusY = Float.NaN;
        // Passed to every RotationTracker created on ACTION_DOWN; angle updates go to the
        // recognizer reached through its tracker field.
        this.callback = new TrackNamesHolder(this, 22);
    }

    @Override
    public final void setActive(final boolean value) {
        // Angle and velocity restart from zero on every setActive call, except while state is 4.
        if (this.state != 4) {
            this.resetRotation();
        }
        super.setActive(value);
    }
}
