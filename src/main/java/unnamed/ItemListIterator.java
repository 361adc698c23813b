package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;
import java.util.NoSuchElementException;

/** Walks a list both ways from a starting position; it cannot add, set or remove. */
public final class ItemListIterator extends UnmodifiableListIterator<Object> {
    private final List<Object> list;
    private int position;

    public ItemListIterator(List<Object> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        return this.position - 1;
    }
}
