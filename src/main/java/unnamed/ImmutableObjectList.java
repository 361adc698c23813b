/*
 * Immutable list over the first count slots of a backing array, always starting at index 0. EMPTY
 * is a shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int count;

    public ImmutableObjectList(Object[] array, int count) {
        super(5);
        this.array = array;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        int length = this.count;
        // Copies count elements to the start of dest and returns that count. dest must hold at
        // least count slots.
        System.arraycopy(this.array, 0, dest, 0, length);
        return length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against count, not the array length, so slots past count are
        // unreachable. A null slot throws NullPointerException.
        IndexChecks.checkElementIndex(index, this.count);
        Object obj = this.array[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
