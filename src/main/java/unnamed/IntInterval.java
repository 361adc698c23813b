package unnamed;

import java.util.Iterator;

/** The ints from first to last, both included, rising by one; empty when last is below first. */
public final class IntInterval implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IntInterval(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntIntervalIterator(this.first, this.last);
    }
}
