package unnamed;

/**
 * An animation spec on vectors: pickKey gives the duration in nanoseconds for start, end and
 * initial velocity; computeResult the value and mergeWithKey the velocity at a play time.
 */
public interface VectorizedSpec extends TernaryOperator {
    @Override
    AnimVector mergeWithKey(long key, Operand first, Operand second, Operand third);

    @Override
    AnimVector computeResult(long key, Operand first, Operand second, Operand third);

    /** The velocity at the end of the animation. */
    @Override
    default AnimVector mergeAll(Operand a1, Operand a2, Operand a3) {
        return mergeWithKey(pickKey(a1, a2, a3), a1, a2, a3);
    }

    /** Fails when the spec never comes to an end, which a target animation cannot play. */
    void checkInfinite();
}
