/*
 * Describes a window [start, end) over another sequence. Dropping from the front or capping the
 * length builds a new instance on the same source, and iteration hands the window to
 * SequenceIterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * The elements of source from index start (inclusive) to end (exclusive); a source that ends
 * sooner gives fewer.
 */
public final class SliceSequence implements Countable {
    public final Sequence source;
    public final int start;
    public final int end;

    public SliceSequence(Sequence source, int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException("start must be non-negative, but was " + start + '.');
        }
        if (end < start) {
            throw new IllegalArgumentException("end must be at least start, but was " + end + " < " + start + '.');
        }
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public final ElementSequence subsequence(int n) {
        // Drops the first n elements: with start 2, end 10 and n 3, the result covers 5 to 10, and
        // an n of 8 or more gives the empty sequence.
        int count = this.end - this.start;
        return n >= count ? EmptyElementSequence.INSTANCE : new SliceSequence(this.source, this.start + n, this.end);
    }

    @Override
    public final Sequence take() {
        int count = this.end - this.start;
        // Caps the window at 64 elements: start 5 and end 200 give 5 to 69, while a window of 64
        // or fewer returns itself.
        return count <= 64 ? this : new SliceSequence(this.source, this.start, this.start + 64);
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
