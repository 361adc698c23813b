package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** The sequence with no elements; dropping or taking from it gives itself. */
public final class EmptyElementSequence implements ElementSequence, Countable {
    public static final EmptyElementSequence INSTANCE = new EmptyElementSequence();

    private EmptyElementSequence() {
    }

    @Override
    public final ElementSequence subsequence(int n) {
        return this;
    }

    @Override
    public final Sequence take() {
        return this;
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
