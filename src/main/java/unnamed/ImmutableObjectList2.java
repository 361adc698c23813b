/*
 * Fixed-size list over the first length slots of a shared array; the constructor stores the array
 * reference without copying it.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList2 extends sfd {
    public static final ImmutableObjectList2 EMPTY = new ImmutableObjectList2(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList2(Object[] objArr, int i) {
        super(2);
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int K(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // K copies the live elements to the start of the caller's array and returns their count; a
        // target shorter than length makes arraycopy throw.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int L() {
        return this.length;
    }

    @Override
    public final int N() {
        // N returns 0 and L returns length, which marks the live range inside the array that P
        // returns.
        return 0;
    }

    @Override
    public final Object[] P() {
        return this.elements;
    }

    @Override
    public final Object get(int i) {
        // Indexes are checked against length rather than the array size, so slots past length
        // cannot be read, and a null element throws.
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
