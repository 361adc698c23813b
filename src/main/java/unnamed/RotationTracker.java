package unnamed;

import android.view.MotionEvent;

/**
 * Follows the two pointers of a rotation: the angle of the line between them, how much it turned
 * since the last event (angleDelta, in radians, counter-clockwise positive) and the point halfway
 * between them (anchorX, anchorY).
 */
public final class RotationTracker {
    public final TrackNamesHolder listener;
    public final int[] pointerIds = new int[2];
    public boolean inProgress;
    public boolean pointerLost;
    public long startTime;
    public long eventTime;
    public double previousAngle;
    public double angleDelta;
    public float anchorX;
    public float anchorY;

    public RotationTracker(TrackNamesHolder listener) {
        this.listener = listener;
    }

    /** Reads both pointers from event; does nothing when either is not in it. */
    public void update(MotionEvent event) {
        this.eventTime = event.getEventTime();
        int first = event.findPointerIndex(this.pointerIds[0]);
        int second = event.findPointerIndex(this.pointerIds[1]);
        if (first == -1 || second == -1) {
            return;
        }
        float firstX = event.getX(first);
        float firstY = event.getY(first);
        float secondX = event.getX(second);
        float secondY = event.getY(second);
        this.anchorX = (firstX + secondX) * 0.5f;
        this.anchorY = (firstY + secondY) * 0.5f;
        double angle = -Math.atan2(secondY - firstY, secondX - firstX);
        double delta = Double.isNaN(this.previousAngle) ? 0.0 : this.previousAngle - angle;
        this.previousAngle = angle;
        // The smaller way round: a turn past half a circle is the same turn the other way.
        if (delta > Math.PI) {
            delta -= 2 * Math.PI;
        } else if (delta < -Math.PI) {
            delta += 2 * Math.PI;
        }
        this.angleDelta = delta;
    }
}
