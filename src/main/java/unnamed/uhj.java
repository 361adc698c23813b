package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list: its iterators are read-only (cr0) and v copies its elements into an array
 * from index 0, answering how many it copied.
 */
public abstract class uhj extends AbstractList<Object> implements RandomAccess {
    @Override
    public cr0 listIterator(int index) {
        return new cr0(this, index);
    }

    public int v(Object[] outArray) {
        int size = size();
        for (int i = 0; i < size; i++) {
            outArray[i] = get(i);
        }
        return size;
    }
}
