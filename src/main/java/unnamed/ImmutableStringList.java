/*
 * A fixed list backed by an array and a length, where only the first length slots are elements.
 * The internalArray methods expose that array and its range directly, so the base class can copy
 * from it without per-element calls. EMPTY is one shared list of no elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableStringList extends CollectionBuilder {
    public static final ImmutableStringList EMPTY = new ImmutableStringList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableStringList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        // Copies exactly length elements into objArr starting at offset i and returns the index
        // after the last one written. For example, length 3 at offset 2 returns 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length, not the array size, so slots past length cannot be
        // read. A null slot throws NullPointerException.
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }
}
