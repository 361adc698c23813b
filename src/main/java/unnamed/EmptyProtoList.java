package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * A repeated field's list backed by an ArrayList. {@link #EMPTY} is the shared immutable list a
 * message starts with; {@link #slice} gives the mutable copy a message adds to.
 */
public final class EmptyProtoList extends AbstractList implements SliceList {
    public static final EmptyProtoList EMPTY = new EmptyProtoList(new ArrayList(0), false);

    private final ArrayList elements;
    private final boolean mutable;

    private EmptyProtoList(ArrayList elements, boolean mutable) {
        this.elements = elements;
        this.mutable = mutable;
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }

    /** A mutable copy with room for {@code capacity} elements. */
    @Override
    public SliceList slice(int capacity) {
        if (capacity < elements.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(elements);
        return new EmptyProtoList(copy, true);
    }

    /** Whether elements can be added; false for {@link #EMPTY}, true for every slice. */
    public boolean isMutable() {
        return mutable;
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
