package unnamed;

/**
 * A sequence that counts the elements it skips or keeps, so dropping or taking more of it folds
 * into one count instead of wrapping it again. Unless it says otherwise, subsequence(n) skips n of
 * its elements through a {@link LimitedSequence}.
 */
public interface Countable extends ElementSequence {
    @Override
    default ElementSequence subsequence(int n) {
        return new LimitedSequence(this, n);
    }
}
