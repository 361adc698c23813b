package unnamed;

import java.util.ArrayList;

/**
 * A fixed number of double values moved over time. values holds the values at rest; each move in
 * segments runs from the values it was started from to its target, and the move started last
 * that has begun decides what sample gives. advanceTo fixes the start of moves queued before the
 * frame clock was ready and folds finished moves into values.
 */
public final class PropertyAnimator {
    public final int size;
    /** The same as size. */
    public final int dimension;
    public final double[] values;
    public final ArrayList<ValueAnimation> segments = new ArrayList<>();
    /** The same list as segments. */
    public final ArrayList<ValueAnimation> pendingSegments = segments;

    public PropertyAnimator(int size) {
        this.size = size;
        this.dimension = size;
        this.values = new double[size];
    }

    /** Jumps to v: the values at rest become v and every move is dropped. */
    public void setValues(double[] v) {
        System.arraycopy(v, 0, values, 0, Math.min(v.length, size));
        segments.clear();
    }

    /** The same as setValues. */
    public void snapTo(double[] v) {
        setValues(v);
    }

    /** Sets one value at rest; running moves are left as they are. */
    public void setValue(int index, double value) {
        values[index] = value;
    }

    /**
     * Starts a move from the values at rest to target, beginning delay nanoseconds after start and
     * lasting duration nanoseconds. start is Long.MIN_VALUE when the frame clock is not ready yet.
     */
    public ValueAnimation animate(long start, long duration, long delay, Easing easing, double[] target) {
        double[] from = values.clone();
        double[] to = values.clone();
        System.arraycopy(target, 0, to, 0, Math.min(target.length, size));
        ValueAnimation animation = new ValueAnimation(start, duration, delay, easing, from, to);
        segments.add(animation);
        return animation;
    }

    /** The same as animate. */
    public ValueAnimation animateTo(long start, long duration, long delay, Easing easing, double[] target) {
        return animate(start, duration, delay, easing, target);
    }

    /** Writes the values at now into out. */
    public void sample(long now, double[] out) {
        System.arraycopy(values, 0, out, 0, size);
        boolean first = true;
        for (ValueAnimation animation : segments) {
            // A later move overrides an earlier one once it has begun; the first one always
            // applies, so a move that has not begun shows its own start values.
            boolean begun = animation.start != Long.MIN_VALUE && now - animation.start - animation.delay > 0L;
            if (first || begun) {
                double p = animation.progress(now);
                for (int i = 0; i < size; i++) {
                    out[i] = animation.from[i] + (animation.to[i] - animation.from[i]) * p;
                }
            }
            first = false;
        }
    }

    /** Fixes unset starts at now, and folds every move that has ended by now into the values at rest. */
    public void advanceTo(long now) {
        for (ValueAnimation animation : segments) {
            if (animation.start == Long.MIN_VALUE) {
                animation.start = now;
            }
        }
        while (!segments.isEmpty() && segments.get(0).endsBy(now)) {
            ValueAnimation done = segments.remove(0);
            System.arraycopy(done.to, 0, values, 0, size);
            done.finished = true;
        }
    }
}
