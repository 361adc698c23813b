package unnamed;

/**
 * One move of a PropertyAnimator from one set of values to another. start is in System.nanoTime()
 * nanoseconds, or Long.MIN_VALUE until the first frame fixes it; the move waits delay nanoseconds,
 * then takes duration nanoseconds. finished turns true once the animator has passed its end.
 */
public final class ValueAnimation {
    public long start;
    public final long duration;
    public final long delay;
    public final Easing easing;
    public final double[] from;
    public final double[] to;
    public boolean finished;

    public ValueAnimation(long start, long duration, long delay, Easing easing, double[] from, double[] to) {
        this.start = start;
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
        this.from = from;
        this.to = to;
    }

    /** Eased progress at now: 0 before the move begins (or while its start is not fixed), 1 after. */
    public double progress(long now) {
        if (start == Long.MIN_VALUE) {
            return 0.0;
        }
        long elapsed = now - start - delay;
        if (elapsed <= 0L) {
            return 0.0;
        }
        if (duration <= 0L || elapsed >= duration) {
            return 1.0;
        }
        double t = (double) elapsed / (double) duration;
        return easing != null ? easing.interpolate(t) : t;
    }

    /** True once now is at or past the move's end; never while its start is not fixed. */
    public boolean endsBy(long now) {
        return start != Long.MIN_VALUE && now - start - delay >= duration;
    }
}
