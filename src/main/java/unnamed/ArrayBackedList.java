/*
 * Read-only list over the `items` array, indexed directly. Each lookup answers -1 or false at once
 * for an object that is not an Element, and otherwise hands it to the inherited search.
 */
package unnamed;

import java.util.RandomAccess;

public final class ArrayBackedList extends kotlin.collections.AbstractList implements RandomAccess {
    public final Element[] items;
    public final int[] offsets;

    public ArrayBackedList(Element[] elementArr, int[] iArr) {
        super();
        this.items = elementArr;
        this.offsets = iArr;
    }

    @Override
    public final Object get(int i) {
        // There is no bounds check here, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.items[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // The type check comes first, so the inherited search is only ever given Element
        // instances.
        return !(obj instanceof Element) ? -1 : super.indexOf((Element) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof Element) ? -1 : super.lastIndexOf((Element) obj);
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Element)) {
            return false;
        }
        return super.contains((Element) obj);
    }
}
