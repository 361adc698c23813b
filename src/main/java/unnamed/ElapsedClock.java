package unnamed;

/**
 * The clock that load timings are read from: time since boot (SystemClock.elapsedRealtime()),
 * which keeps running in deep sleep and never jumps with wall-clock changes. Callers check it is
 * there and read the system clock themselves.
 */
public final class ElapsedClock {
}
