/*
 * Base for read-only random-access lists whose reads go through size and get supplied by
 * subclasses. The index-based mutators shown here throw UnsupportedOperationException. copyOf
 * reuses an existing immutable list unless it reports needsCopy; any other list is checked for
 * nulls and then wrapped as an array. Empty results share RegularImmutableList.EMPTY and
 * EMPTY_LIST_ITERATOR instead of allocating.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator over EMPTY that listIterator returns for any empty list.
     */
    public static final ImmutableListIterator EMPTY_LIST_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Only the first i entries of array are used, and a count of 0 returns the EMPTY singleton
     * whatever the array holds.
     */
    public static RegularImmutableList fromArray(Object[] array, int i) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(array, i);
    }

    public static ImmutableList copyOf(List list) {
        if (list instanceof ImmutableCollection) {
            ImmutableList asImmutableList = ((ImmutableCollection) list).asImmutableList();
            // A list that reports needsCopy is flattened into a new array of exactly its size;
            // otherwise the same instance is returned without copying.
            if (asImmutableList.needsCopy()) {
                Object[] array = asImmutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
                return fromArray(array, array.length);
            }
            return asImmutableList;
        }
        // Other lists are snapshotted with toArray, so later changes to the source do not reach
        // the result.
        Object[] array2 = list.toArray();
        int length = array2.length;
        for (int i = 0; i < length; i++) {
            Object obj = array2[i];
            // The first null element is reported through NullElements.fail together with its
            // index, and no list is built.
            if (obj == null) {
                NullElements.fail(NumberFormatter.withPrefix(i, "at index "));
                return null;
            }
        }
        return fromArray(array2, length);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Checks.checkFromToIndex(i, i2, size());
        // i3 is the sublist length. For example, on a 5-element list subList(1, 4) gives length 3
        // and a SubList view starting at 1, subList(0, 5) returns this, and subList(2, 2) returns
        // EMPTY.
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 != 0) {
            return new SubList(this, i, i3);
        }
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        // Elements are written starting at objArr[0] and the count is returned, so objArr needs
        // room for size() elements.
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // When both lists have random access they are compared index by index; otherwise
                // both are walked with iterators, and any element left over on the other side
                // makes them unequal.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equals(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                ImmutableListIterator listIterator = listIterator(0);
                Iterator it = list.iterator();
                while (listIterator.hasNext()) {
                    if (!it.hasNext() || !Objects.equals(listIterator.next(), it.next())) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the same formula as List.hashCode, so an equal list of another List type hashes
            // the same. A null element would throw here, and copyOf rejects nulls for the lists it
            // copies.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning, so contains(null) is false.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // The start position is validated against size() first; an empty list then gets the shared
        // EMPTY_LIST_ITERATOR.
        Checks.checkPosition(i, size());
        if (isEmpty()) {
            return EMPTY_LIST_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
