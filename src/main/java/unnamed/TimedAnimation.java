package unnamed;

/** An animation played by time: its value and velocity at a play time, its duration and its target. */
public interface TimedAnimation {
    boolean isInfinite();

    AnimVector velocityAt(long playTimeNanos);

    long durationNanos();

    VectorConverter typeConverter();

    Object valueAt(long playTimeNanos);

    Object targetValue();

    /** Whether the animation has reached its end at the play time. */
    default boolean isFinishedAt(long playTimeNanos) {
        return playTimeNanos >= durationNanos();
    }
}
