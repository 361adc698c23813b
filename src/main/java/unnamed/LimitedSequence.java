/*
 * Pairs a source sequence with a non-negative count: drop adds to the count, and take slices
 * forward from it.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedSequence implements Sequence, Countable {
    public final Sequence source;
    public final int count;

    public LimitedSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;

        if (!(this.count >= 0)) {
            String message = "count must be non-negative, but was " + this.count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final Sequence drop(int n) {
        // If count + n overflows int, the sum turns negative and this sequence is wrapped instead.
        // For example, count Integer.MAX_VALUE with n 1 takes that branch.
        int total = this.count + n;
        return total < 0 ? new LimitedSequence(this, n) : new LimitedSequence(this.source, total);
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }

    @Override
    public final Sequence take() {
        int start = this.count;
        // Each take spans 64 elements starting at count. If count + 64 overflows,
        // FixedLengthSequence wraps this sequence instead.
        int end = start + 64;
        return end < 0 ? new FixedLengthSequence(this) : new SliceSequence(this.source, start, end);
    }
}
