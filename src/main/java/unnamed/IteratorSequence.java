package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

/** A sequence whose iterator() asks the given source for an iterator each time. */
public final class IteratorSequence implements Sequence {
    private final Function0<Iterator> source;

    public IteratorSequence(Function0<Iterator> source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return this.source.invoke();
    }
}
