package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/** Gives an iterator on demand, by kind. Kind 4 gives the iterator it was made with, as it is. */
public final class IteratorAdapter implements Function0<Iterator> {
    private final Iterator iterator;
    private final int kind;

    public IteratorAdapter(Iterator iterator, int kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public Iterator invoke() {
        if (this.kind != 4) {
            throw new IllegalStateException("unknown kind " + this.kind);
        }
        return this.iterator;
    }
}
