/*
 * Wraps an ElementSequence as a countable sequence bounded at index 64. Iteration goes through
 * SequenceIterator, and take returns this same wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class FixedLengthSequence implements ElementSequence, Countable {
    public final ElementSequence sequence;

    public FixedLengthSequence(ElementSequence sequence) {
        this.sequence = sequence;
    }

    public final Iterator iterator() {
        return new SequenceIterator(this);
    }

    // Slices of this sequence end at index 64 of the wrapped sequence.
    @Override
    public final ElementSequence subsequence(int i) {
        // Worked case: i = 10 gives a SliceSequence over wrapped indices 10 to 64, while i = 64 or
        // higher gives the shared empty sequence.
        return i >= 64 ? EmptyElementSequence.INSTANCE : new SliceSequence(this.sequence, i, 64);
    }

    public final ElementSequence take() {
        return this;
    }
}
