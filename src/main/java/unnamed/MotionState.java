package unnamed;

/**
 * A spring's value and velocity after one step.
 */
public final class MotionState {
    public float value;
    public float velocity;
}
