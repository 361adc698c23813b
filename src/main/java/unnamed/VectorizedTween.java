/*
 * Interpolates each vector component linearly from start to end after a delay and over a duration,
 * both in milliseconds, while play times arrive in nanoseconds. computeResult turns the play time
 * into a fraction, and mergeWithKey calls it twice, one millisecond apart, to estimate the
 * velocity per second. pickKey gives the total time, which mergeAll uses as the end.
 */
package unnamed;

/** A linear tween on vectors; the velocity is the slope over the last millisecond, as a finite difference. */
public final class VectorizedTween implements VectorizedSpec {
    private static final long NANOS_PER_MILLI = 1000000L;

    public final int durationMillis;
    public final int delayMillis;

    public VectorizedTween(int durationMillis, int delayMillis) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
    }

    @Override
    public void checkInfinite() {
        if (this.durationMillis < 0 || this.delayMillis < 0) {
            throw new IllegalStateException("A tween needs a duration and delay of 0 or more, not " + this.durationMillis + " and " + this.delayMillis);
        }
    }

    @Override
    public long pickKey(Operand first, Operand second, Operand third) {
        // Widening to long before the multiply avoids int overflow; delay 100 and duration 300
        // give 400,000,000 ns.
        return (this.delayMillis + (long) this.durationMillis) * NANOS_PER_MILLI;
    }

    /** The fraction of the way from start to end at the play time. */
    private float fractionAt(long playTimeNanos) {
        // Integer division drops time below a millisecond; 250,500,000 ns with delay 100 gives
        // played 150, and duration 300 then gives 0.5.
        long played = playTimeNanos / NANOS_PER_MILLI - this.delayMillis;
        if (played <= 0L) {
            return 0f;
        }
        // With a zero duration the value jumps to the end once the delay has passed, and the
        // division below is never reached.
        if (this.durationMillis == 0 || played >= this.durationMillis) {
            return 1f;
        }
        return played / (float) this.durationMillis;
    }

    @Override
    public AnimVector computeResult(long key, Operand first, Operand second, Operand third) {
        AnimVector start = (AnimVector) first;
        AnimVector end = (AnimVector) second;
        float fraction = fractionAt(key);
        AnimVector result = start.newVector();
        for (int i = 0; i < start.size(); i++) {
            result.set(i, start.get(i) + (end.get(i) - start.get(i)) * fraction);
        }
        return result;
    }

    @Override
    public AnimVector mergeWithKey(long key, Operand first, Operand second, Operand third) {
        // Clamped at 0 so the earlier sample never takes a negative time; at play time 0 both
        // samples match and the velocity is zero.
        long previousNanos = Math.max(0L, key - NANOS_PER_MILLI);
        AnimVector now = computeResult(key, first, second, third);
        AnimVector before = computeResult(previousNanos, first, second, third);
        AnimVector velocity = now.newVector();
        for (int i = 0; i < now.size(); i++) {
            // The change over one millisecond times 1000 gives units per second.
            velocity.set(i, (now.get(i) - before.get(i)) * 1000f);
        }
        return velocity;
    }

    @Override
    public String toString() {
        return "VectorizedTween(duration=" + this.durationMillis + " ms, delay=" + this.delayMillis + " ms)";
    }
}
