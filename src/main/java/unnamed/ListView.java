package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An immutable list over another structure's elements; its iterators cannot change it. */
public abstract class ListView extends AbstractList implements RandomAccess {
    /** Copies the elements into target from index 0 and returns how many were copied. */
    public int copyInto(Object[] target) {
        int count = size();
        for (int i = 0; i < count; i++) {
            target[i] = get(i);
        }
        return count;
    }

    @Override
    public ReadOnlyListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
