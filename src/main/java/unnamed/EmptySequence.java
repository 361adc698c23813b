package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** The sequence with no elements; dropping from it or taking from it gives itself. */
public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Sequence drop(int n) {
        return this;
    }

    @Override
    public Sequence take() {
        return this;
    }
}
