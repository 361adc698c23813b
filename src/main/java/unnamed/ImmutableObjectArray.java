/*
 * Immutable list over the first length slots of a backing array, starting at offset 0. The array
 * is stored as passed rather than copied, so callers must not change it afterwards.
 */
package unnamed;

public final class ImmutableObjectArray extends ImmutableListBase {
    /**
     * Shared empty instance with zero length.
     */
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectArray(Object[] array, int count) {
        super(6);
        this.elements = array;
        this.length = count;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length rather than the array size, so slots past length can
        // never be reached.
        IndexChecks.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        // A null slot throws a NullPointerException instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int copyInto(Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        // target must have room for length elements, and the return value is the number of
        // elements copied.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, which is read together with offset 0 and
        // internalLength.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
