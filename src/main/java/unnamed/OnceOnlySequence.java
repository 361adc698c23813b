package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * Lets the wrapped sequence be walked once: a second iterator() throws IllegalStateException, as
 * a sequence over a single iterator cannot start again.
 */
public final class OnceOnlySequence implements Sequence, ConstrainableSequence {
    private final AtomicReference<Sequence> source;

    public OnceOnlySequence(Sequence source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator iterator() {
        Sequence sequence = this.source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }

    @Override
    public Sequence take() {
        return this;
    }
}
