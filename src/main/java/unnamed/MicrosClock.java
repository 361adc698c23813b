package unnamed;

/** Clock readings in microseconds: time since boot, and the monotonic nano clock. */
public interface MicrosClock {
    long elapsedRealtimeMicros();

    long nanoTimeMicros();
}
