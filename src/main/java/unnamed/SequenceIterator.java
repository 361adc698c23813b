package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a window of a source sequence: it passes over the first elements lazily, on the first
 * hasNext or next, then hands out at most the window's length. A LimitedSequence's window starts
 * after its count and has no end; a FixedLengthSequence's is its first 64 elements; a
 * SliceSequence's runs from start to end.
 */
public final class SequenceIterator implements Iterator {
    public final Iterator source;
    public int toSkip;
    public long remaining;

    public SequenceIterator(LimitedSequence sequence) {
        this(sequence.source.iterator(), sequence.count, Long.MAX_VALUE);
    }

    public SequenceIterator(FixedLengthSequence sequence) {
        this(sequence.sequence.iterator(), 0, 64L);
    }

    public SequenceIterator(SliceSequence sequence) {
        this(sequence.source.iterator(), sequence.start, sequence.end - sequence.start);
    }

    private SequenceIterator(Iterator source, int toSkip, long remaining) {
        this.source = source;
        this.toSkip = toSkip;
        this.remaining = remaining;
    }

    private void skip() {
        while (this.toSkip > 0 && this.source.hasNext()) {
            this.source.next();
            this.toSkip--;
        }
    }

    @Override
    public final boolean hasNext() {
        skip();
        return this.remaining > 0 && this.source.hasNext();
    }

    @Override
    public final Object next() {
        skip();
        if (this.remaining <= 0) {
            throw new NoSuchElementException();
        }
        Object element = this.source.next();
        this.remaining--;
        return element;
    }
}
