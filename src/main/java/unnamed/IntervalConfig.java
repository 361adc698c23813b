package unnamed;

import java.util.Random;

/**
 * Settings of a growing wait between attempts: the random source for the spread, the two bounds
 * in nanoseconds, the growth ratio and the share by which each wait is spread.
 */
public final class IntervalConfig {
    public Random rng;
    public long minCaptureInterval;
    public double captureRatio;
    public double adaptiveRatio;
    public long maxCaptureTotal;
}
