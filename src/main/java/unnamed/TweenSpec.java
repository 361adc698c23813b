package unnamed;

/** A spec that moves in a straight line from start to end over a duration, after a delay (both in milliseconds). */
public final class TweenSpec implements SpecProvider {
    public final int durationMillis;
    public final int delayMillis;

    public TweenSpec(int durationMillis, int delayMillis) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
    }

    @Override
    public VectorizedSpec vectorize() {
        return new VectorizedTween(this.durationMillis, this.delayMillis);
    }
}
