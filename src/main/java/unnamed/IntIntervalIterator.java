/*
 * Yields each int from first to last in turn, unboxed through nextInt or boxed through next,
 * tracking what is left with a flag rather than a comparison.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the ints from first to last, both included; hasNext tells whether one is left. */
public final class IntIntervalIterator implements Iterator<Integer> {
    private final int last;
    private int next;
    public boolean hasNext;

    public IntIntervalIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    public int nextInt() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        int value = this.next;
        // Clears the flag on reaching last instead of stepping past it, so a range ending at
        // Integer.MAX_VALUE never wraps around.
        if (value == this.last) {
            this.hasNext = false;
        } else {
            this.next = value + 1;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
