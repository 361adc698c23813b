/*
 * Wraps an ArrayList as a protobuf repeated-field list whose writes first pass ensureModifiable,
 * so a list frozen by makeImmutable throws on set, add or remove while reads keep working. Nothing
 * sets the flag back to true, so a writable list comes only from mutableCopyWithCapacity, which
 * copies the elements into a new list.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A repeated field's list backed by an ArrayList. Once made immutable every change throws;
 * {@link #EMPTY} is the shared empty list a message starts with.
 */
public final class ProtoArrayList extends AbstractList implements ProtoList, RandomAccess {
    /**
     * Starts frozen, so every message sharing it can read it but must take a mutable copy before
     * writing.
     */
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0), false);

    private final ArrayList elements;
    private boolean modifiable;

    private ProtoArrayList(ArrayList elements, boolean modifiable) {
        this.elements = elements;
        this.modifiable = modifiable;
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
        ensureModifiable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureModifiable();
        elements.add(index, element);
        // Only size-changing calls bump modCount, which lets AbstractList iterators detect them;
        // set leaves it alone.
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold the current elements: asking for 2 on a 3-element list throws.
        if (capacity < elements.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(elements);
        return new ProtoArrayList(copy, true);
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
