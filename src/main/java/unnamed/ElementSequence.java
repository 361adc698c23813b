package unnamed;

/**
 * A {@link Sequence} that gives the elements after its first n as subsequence(n); drop(n) is the
 * same.
 */
public interface ElementSequence extends Sequence {
    ElementSequence subsequence(int n);

    @Override
    default Sequence drop(int n) {
        return subsequence(n);
    }
}
